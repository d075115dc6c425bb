package com.belnevia.mark.logic;

public interface ICallback {

	public void onSuccess(String url, String data, Object... data2);

	public void onFailed(String url, int state ,String msg, Object... data2);
}
