/*
 * Web-based login strategy that loads either the login or the logout URL into a WebView on the
 * login page. It watches each page start for a URL containing "ticket=" and passes the text after
 * it to AuthHelper as both the name and the value of an IDS5 credential. resetCache clears the
 * WebView's session cookies.
 */
package com.belnevia.identity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belnevia.scc.api.internal.identity.TCredential;
import com.belnevia.scc.api.internal.identity.TCredentialType;
import com.belnevia.sdk.utils.StringUtils;

public class IDS5Identity extends Identity {

	// 返回为5.0的登陆样式

	protected TCredentialType credentialType = TCredentialType.IDS5;

	private WebView mWebView;

	private String loginUrl;
	private String logoutUrl;
	/**
	 * Chooses login or logout mode. It is set in findView and read again on each page start.
	 */
	private String typeUrl;

	public IDS5Identity(AuthHelper authHelper, int backLayout, int contentLayout, String loginUrl, String logoutUrl) {
		super(authHelper, backLayout, contentLayout);
		this.loginUrl = loginUrl;
		this.logoutUrl = logoutUrl;
	}

	@Override
	public TCredentialType getCredentialType() {
		return credentialType;
	}

	@Override
	public void resetCache() {
		try {
			// CookieSyncManager.getInstance throws unless createInstance has been called first.
			CookieSyncManager.createInstance(context);
			CookieSyncManager.getInstance().startSync();
			// Only session cookies are removed; persistent cookies remain.
			CookieManager.getInstance().removeSessionCookie();
		} catch (Exception e) {
			Log.e("IDSIdentity", "clearWebViewCookie e--> " + e.getMessage());
			e.printStackTrace();
		}
	}

	@Override
	public void findView(Context context, Bundle bundle, ViewGroup parentView) {
		// The base call stores the context that resetCache and the login call below rely on.
		super.findView(context, bundle, parentView);

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(getContentLayout(), null);
		parentView.addView(view);

		mWebView = (WebView) view.findViewById(R.id.identity_webview);
		// A missing bundle or a blank value falls back to login mode, and any value other than
		// EXTRA_DATA_LOGIN loads the logout URL.
		if (bundle != null) {
			typeUrl = bundle.getString(Identity.EXTRA_DATA);
		} else {
			typeUrl = Identity.EXTRA_DATA_LOGIN;
		}

		if (StringUtils.isBlank(typeUrl)) {
			typeUrl = Identity.EXTRA_DATA_LOGIN;
		}

		if (Identity.EXTRA_DATA_LOGIN.equals(typeUrl)) {
			// login
			mWebView.loadUrl(loginUrl);
		} else {
			// logout
			mWebView.loadUrl(logoutUrl);
		}
		
		Log.d("IDSIdentity", "loginUrl " + loginUrl);

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Log.d("IDSIdentity", "onPageFinished " + url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				Log.d("IDSIdentity", "onPageStarted " + url);
				if (Identity.EXTRA_DATA_LOGIN.equals(typeUrl)) {
					// login
					if (url != null && url.contains("ticket=")) {
						// The text between the first and second "ticket=" is kept; for a URL
						// ending in "?ticket=abc" the credential gets "abc".
						String ticket = url.split("ticket=")[1];
						final TCredential credential = new TCredential();
						credential.setName(ticket);
						credential.setValue(ticket);
						credential.setType(credentialType);
						// The two-argument login uses the listener stored by the earlier login
						// request.
						authHelper.login(context, credential);
					}
				} else if (Identity.EXTRA_DATA_LOGOUT.equals(typeUrl)) {
					// logout
				}
			}
			
			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				super.onReceivedSslError(view, handler, error);
			}

		});
	}

}
