package com.belnevia.jslibrary.sp;

import android.content.Context;

/**
 * The last login's name, kept in the hybrid apps' preferences ("js_config"); the app stores its
 * password there empty.
 */
public class ShareprefenceUtil {

	private static final String SHARE_PREFERENCES = "js_config";

	public static void setLoginUserName(Context context, String username) {
		// MODE_PRIVATE keeps the file to this app. commit writes before it returns; its result is
		// not checked.
		context.getSharedPreferences(SHARE_PREFERENCES, Context.MODE_PRIVATE).edit().putString("login_user_name", username).commit();
	}

	public static void setLoginPassword(Context context, String password) {
		// Same file as the user name, key "login_password".
		context.getSharedPreferences(SHARE_PREFERENCES, Context.MODE_PRIVATE).edit().putString("login_password", password).commit();
	}
}
