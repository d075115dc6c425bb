/*
 * Stand-in for the UMS analytics agent (com.wbtech.ums, a tracking service no registry serves):
 * the calls the app's UmsEventTracker makes, which only log here; nothing is sent anywhere.
 */
package com.wbtech.ums;

import android.content.Context;
import android.util.Log;

public class UmsAgent {

	private static final String TAG = "UmsAgent";

	public static void postClientData(Context context) {
		Log.i(TAG, "postClientData " + context.getPackageName());
	}

	public static void update(Context context) {
		Log.i(TAG, "update " + context.getPackageName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "onPause " + context.getClass().getName());
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getName());
	}
}
