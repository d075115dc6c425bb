package com.belnevia.identity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.belnevia.identity.view.LoginActivity;
import com.belnevia.scc.api.internal.identity.TCredentialType;

/**
 * Base for the login strategies. findView stores the login page's context, and
 * sendAuthResultBroadcast sends the token to the calling app's package, clears isAuth and closes
 * the page. findView must therefore run before any broadcast, because context is null until then.
 */
public abstract class Identity {
	public final static String AUTH_BROAD_CAST_ACTION = "com.belnevia.sso.AUTH";
	public final static String EXTRA_DATA = "EXTRA_DATA";
	public final static String EXTRA_DATA_LOGIN = "EXTRA_DATA_LOGIN";
	public final static String EXTRA_DATA_LOGOUT = "EXTRA_DATA_LOGOUT";
	public final static String EXTRA_ST = "SCC_ST";

	/**
	 * Null until findView runs; the broadcast and finish both use it.
	 */
	protected Context context;

	protected AuthHelper authHelper;

	private int authVersionSdk;
	private String authPackagename;
	private String authAppname;
	private int backLayout;
	private int contentLayout;

	/**
	 * When true, AuthHelper.login broadcasts its result instead of calling the listener; it is set
	 * through setAuth and cleared after each broadcast.
	 */
	private boolean isAuth;

	public Identity(AuthHelper authHelper, int backLayout, int contentLayout) {
		this.authHelper = authHelper;
		this.backLayout = backLayout;
		this.contentLayout = contentLayout;
	}

	public int getBackLayout() {
		return backLayout;
	}

	public int getContentLayout() {
		return contentLayout;
	}

	public abstract TCredentialType getCredentialType();

	public abstract void resetCache();

	public void findView(Context context, Bundle bundle, ViewGroup parentView) {
		this.context = context;
	}

	public void setAuthVersionSdk(int authVersionSdk) {
		this.authVersionSdk = authVersionSdk;
	}

	public String getAuthPackagename() {
		return authPackagename;
	}

	public void setAuthPackagename(String authPackagename) {
		this.authPackagename = authPackagename;
	}

	public String getAuthAppname() {
		return authAppname;
	}

	public void setAuthAppname(String authAppname) {
		this.authAppname = authAppname;
	}

	public void sendAuthResultBroadcast(String token) {
		Intent intent = new Intent(Identity.AUTH_BROAD_CAST_ACTION);
		intent.putExtra(Identity.EXTRA_ST, token);
		// Delivery is limited to the package set with setAuthPackagename.
		intent.setPackage(getAuthPackagename());
		context.sendBroadcast(intent);

		isAuth = false;

		// finish
		finish();
	}

	public boolean isAuth() {
		return isAuth;
	}

	public void setAuth(boolean isAuth) {
		this.isAuth = isAuth;
	}

	public void finish() {
		// Does nothing unless the stored context is a LoginActivity.
		if (context instanceof LoginActivity) {
			((LoginActivity) context).finish();
		}
	}
}
