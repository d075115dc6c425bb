package com.belnevia.sdk.model.entity;

/**
 * What a command is asked to do: a key naming the task and its data.
 */
public class Request {

	private String key;
	private Object data;

	/**
	 * Key and data start null until set.
	 */
	public Request() {
	}

	public Request(String key, Object data) {
		this.key = key;
		this.data = data;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
