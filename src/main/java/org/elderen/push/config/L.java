package org.elderen.push.config;

import android.util.Log;

/**
 * The push library's log: debug and info lines only after enableLogging(), errors always.
 */
public final class L {

	private static final String TAG = "ElderenPush";
	/**
	 * Off until enableLogging(); nothing shown turns it off again.
	 */
	private static boolean enabled = false;

	private L() {
	}

	public static void enableLogging() {
		enabled = true;
	}

	public static void d(String msg) {
		if (enabled) {
			Log.d(TAG, msg);
		}
	}

	public static void i(String msg) {
		if (enabled) {
			Log.i(TAG, msg);
		}
	}

	public static void e(Exception e) {
		// Errors log even when logging is off. valueOf keeps a null message from failing.
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}
