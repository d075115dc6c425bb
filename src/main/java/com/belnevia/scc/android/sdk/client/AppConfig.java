/*
 * Holds the API base URL, app key and secret, and a table mapping each service class to its
 * endpoint path. The URL and key setters return this for chaining, while setAppSecret returns
 * void.
 */
package com.belnevia.scc.android.sdk.client;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class AppConfig implements Serializable {

	private static final long serialVersionUID = 6917734659916611046L;

	private String apiUrl;

	private String appKey;

	private String appSecret;

	private Map<Class, String> apiMapping = new HashMap<Class, String>();

	public String getApiUrl() {
		return apiUrl;
	}

	public AppConfig setApiUrl(String apiUrl) {
		this.apiUrl = apiUrl;
		return this;
	}

	public Map<Class, String> getApiMapping() {
		return apiMapping;
	}

	public String getAppKey() {
		return appKey;
	}

	public AppConfig setAppKey(String appKey) {
		this.appKey = appKey;
		return this;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public AppConfig map(Class service, String url) {
		// Keyed by ThriftHelper.getOutClass(service), the same key getApiPath computes.
		apiMapping.put(ThriftHelper.getOutClass(service), url);
		return this;
	}

	public String getApiPath(Class service) {
		String path = apiMapping.get(ThriftHelper.getOutClass(service));
		if (path == null) {
			path = null;
		} else if (!path.startsWith("http")) {
			path = apiUrl
					+ (path.startsWith("/") ? path : ("/" + path));
		}
		return path;
	}

	@Override
	public String toString() {
		return "AppConfig [url:" + apiUrl + ", key:" + appKey + ", secret:"
				+ appSecret + "]";
	}

}
