package com.belnevia.scc.android.sdk.client;

import com.loopj.android.http.AsyncHttpClient;

/**
 * The HTTP clients of the app: one SccHttpClient for the Thrift calls, one AsyncHttpClient.
 */
public final class HttpClientFactory {

	private static SccHttpClient syncHttpClient;
	private static AsyncHttpClient asyncHttpClient;

	private HttpClientFactory() {
	}

	/**
	 * Built once on first use and shared afterwards. synchronized, so two threads never build two
	 * clients.
	 */
	public static synchronized SccHttpClient getSyncHttpClient() {
		if (syncHttpClient == null) {
			syncHttpClient = new SccHttpClient();
		}
		return syncHttpClient;
	}

	public static synchronized AsyncHttpClient getAsyncHttpClient() {
		if (asyncHttpClient == null) {
			asyncHttpClient = new AsyncHttpClient();
		}
		return asyncHttpClient;
	}
}
