package com.belnevia.sdk.log;

import android.util.Log;

/**
 * The framework's log: android.util.Log with a default tag; a message with arguments is a
 * String.format pattern.
 */
public final class L {

	private static final String TAG = "sdk";

	private L() {
	}

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg, Object... args) {
		Log.i(tag, format(msg, args));
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void e(String tag, String msg, Object... args) {
		Log.e(tag, format(msg, args));
	}

	private static String format(String msg, Object... args) {
		// Without arguments the message is logged as it is, so a '%' in it is not read as a
		// format. With arguments, a bad pattern throws.
		return args == null || args.length == 0 ? msg : String.format(msg, args);
	}
}
