/*
 * Builds one lazily created DefaultHttpClient over a thread-safe pooled connection manager, with
 * HTTP/1.1, 30-second timeouts, an 8 KB socket buffer and plain HTTP plus HTTPS schemes. Callers
 * get the same instance through getHttpClient.
 */
package com.belnevia.jinzhiws.activity.calendar.http;

import org.apache.http.HttpVersion;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRoute;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * HttpClient配置
 * 
 */
public class HttpClientConf {

	static private DefaultHttpClient hc = null; // 已配置的HttpClient对象

	/**
	 * 获得HttpClient对象
	 */
	public static DefaultHttpClient getHttpClient() {
		// Created on the first call and reused afterwards, so every caller shares one connection
		// pool and one set of timeouts.
		if (hc == null) {
			hc = getClient();
		}
		return hc;
	}

	/**
	 * Http客户端配置
	 */
	@SuppressWarnings("deprecation")
	private static DefaultHttpClient getClient() {

		HttpParams params = new BasicHttpParams();
		// Turn off stale checking.
		HttpConnectionParams.setStaleCheckingEnabled(params, false);
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1); 
		// Each 30000 is milliseconds: 30 s to wait for a pooled connection, 30 s to connect and 30
		// s between reads.
		ConnManagerParams.setTimeout(params, 30000);
		HttpConnectionParams.setConnectionTimeout(params, 30000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		HttpConnectionParams.setSocketBufferSize(params, 8192);
		// The per-route and total limits are both 100, so one host may take the whole pool.
		ConnPerRoute connPerRoute = new ConnPerRouteBean(100);
		ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);
        ConnManagerParams.setMaxTotalConnections(params, 100);

		SchemeRegistry supportedSchemes = new SchemeRegistry();
		SocketFactory sf = PlainSocketFactory.getSocketFactory();
		// Ports 80 and 443 apply when a URL names none.
		supportedSchemes.register(new Scheme("http", sf, 80));
		supportedSchemes.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

		ClientConnectionManager ccm = new ThreadSafeClientConnManager(params,
				supportedSchemes);

		// Create an HttpClient with the ThreadSafeClientConnManager.
		// This connection manager must be used if more than one thread will
		// be using the HttpClient.
		return new DefaultHttpClient(ccm, params);
	}
}
