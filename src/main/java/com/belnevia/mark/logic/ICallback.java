/*
 * Completion callback for service requests, keyed by request URL.
 */
package com.belnevia.mark.logic;

public interface ICallback {

	public void onSuccess(String url, String data, Object... objs);

	public void onFailed(String url, int state ,String msg, Object... objs);
}
