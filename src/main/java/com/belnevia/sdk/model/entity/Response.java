package com.belnevia.sdk.model.entity;

/**
 * A command's answer: the key of the request it answers and the data it produced.
 */
public class Response {

	/**
	 * Both fields stay null until the command sets them.
	 */
	private String key;
	private Object data;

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
