/*
 * Runs an OAuth sign-in inside a WebView and ends in a login with the resulting token. findView
 * inflates the content layout and starts an Exec task that fetches a request token; its onComplete
 * stores the token and loads the authorize page with it. The WebView client checks each page start
 * for an oauth_verifier parameter, and accessToken then trades the request token and verifier for
 * an access token. That token is passed to authHelper.login as a credential. requestToken links
 * the two steps, so the access-token call needs the first task to have completed; resetCache
 * clears it along with the session cookies.
 */
package com.belnevia.identity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnevia.scc.android.sdk.util.Exec;
import com.belnevia.scc.android.sdk.util.Task;
import com.belnevia.scc.api.internal.identity.TCredential;
import com.belnevia.scc.api.internal.identity.TCredentialType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

/**
 * OAuth验证方式：以应用的key/secret取得request token，在网页上由用户授权，
 * 网页带回oauth_verifier后换取access token，再以它作为凭证登陆。
 */
public class OAUTHIdentity extends Identity {

	/**
	 * Used by getCredentialType and also set as the type of the credential built in accessToken.
	 */
	protected TCredentialType credentialType = TCredentialType.OTHER;

	private WebView mWebView;

	private String oauthKey;
	private String oauthSecret;
	private String requestTokenURL;
	private String accessTokenURL;
	private String authorizeURL;
	/**
	 * Null until the request-token task completes, and null again after resetCache; accessToken
	 * reads it when building its URL.
	 */
	private String requestToken;

	public OAUTHIdentity(AuthHelper authHelper, int backLayout, int contentLayout, String oauthKey, String oauthSecret,
			String requestTokenURL, String accessTokenURL, String authorizeURL) {
		super(authHelper, backLayout, contentLayout);
		this.oauthKey = oauthKey;
		this.oauthSecret = oauthSecret;
		this.requestTokenURL = requestTokenURL;
		this.accessTokenURL = accessTokenURL;
		this.authorizeURL = authorizeURL;
	}

	@Override
	public TCredentialType getCredentialType() {
		return credentialType;
	}

	@Override
	public void resetCache() {
		requestToken = null;
		// Session cookies are dropped too, so a later authorize page does not start with the
		// previous session's cookies.
		CookieManager.getInstance().removeSessionCookie();
	}

	@Override
	public void findView(Context context, Bundle bundle, ViewGroup parentView) {
		super.findView(context, bundle, parentView);

		View view = LayoutInflater.from(context).inflate(getContentLayout(), null);
		parentView.addView(view);

		mWebView = (WebView) view.findViewById(R.id.identity_webview);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				Log.d("OAUTHIdentity", "onPageStarted " + url);
				// The check runs when a page starts loading, so the redirect that carries the
				// verifier is caught before it renders; for example "cb?oauth_verifier=abc&x=1"
				// splits to "abc&x=1" and then to "abc".
				if (url != null && url.contains("oauth_verifier=")) {
					accessToken(url.split("oauth_verifier=")[1].split("&")[0]);
				}
			}
		});

		// 取得request token后打开授权页面
		Exec.exe(new Task<String>() {
			@Override
			public String call() throws Exception {
				// call() does the network fetch, and onComplete uses its result; a failure in
				// fetchToken reaches onError.
				return fetchToken(requestTokenURL + "?oauth_consumer_key=" + encode(oauthKey) + "&oauth_consumer_secret="
						+ encode(oauthSecret));
			}

			@Override
			public void onComplete(String result) {
				// The token is stored before the authorize page loads, so it is already set when
				// the verifier callback fires.
				requestToken = result;
				mWebView.loadUrl(authorizeURL + "?oauth_token=" + encode(result));
			}

			@Override
			public void onError(Exception ex) {
				// On failure this is only logged; no page is loaded.
				Log.e("OAUTHIdentity", "request token e--> " + ex.getMessage());
			}
		});
	}

	private void accessToken(final String verifier) {
		Exec.exe(new Task<String>() {
			@Override
			public String call() throws Exception {
				// The verifier is appended exactly as it was cut from the redirect URL, while key
				// and token go through encode.
				return fetchToken(accessTokenURL + "?oauth_consumer_key=" + encode(oauthKey) + "&oauth_token="
						+ encode(requestToken) + "&oauth_verifier=" + verifier);
			}

			@Override
			public void onComplete(String result) {
				TCredential credential = new TCredential();
				// The access token serves as both the credential's name and its value.
				credential.setName(result);
				credential.setValue(result);
				credential.setType(credentialType);
				authHelper.login(context, credential);
			}

			@Override
			public void onError(Exception ex) {
				Log.e("OAUTHIdentity", "access token e--> " + ex.getMessage());
			}
		});
	}

	/** Reads an answer of the form oauth_token=...&... and returns the token. */
	private static String fetchToken(String url) throws IOException {
		// Reads the whole body until read returns 0 or less, then decodes it as UTF-8.
		InputStream in = new URL(url).openStream();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		for (int n; (n = in.read(buf)) > 0;) {
			body.write(buf, 0, n);
		}
		in.close();
		String answer = body.toString("UTF-8");
		// An answer without oauth_token throws IOException, which the Task passes to onError.
		if (!answer.contains("oauth_token=")) {
			throw new IOException("no oauth_token in " + answer);
		}
		// For example, "oauth_token=t1&oauth_token_secret=s" gives "t1": the text after the first
		// oauth_token= and up to the next &, trimmed.
		return answer.split("oauth_token=")[1].split("&")[0].trim();
	}

	private static String encode(String value) {
		try {
			// Null encodes as an empty string; UTF-8 is always available, so the checked exception
			// is only rewrapped as unchecked.
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
