package com.belnevia.shwgydx.log;

import android.util.Log;

/**
 * The launcher's logger, on android.util.Log under the tag "shwgydx".
 */
public class LogUtil {

	private static final String TAG = "shwgydx";
	private static final LogUtil logger = new LogUtil();

	public static LogUtil getLogger() {
		return logger;
	}

	public void d(String msg) {
		Log.d(TAG, msg);
	}

	public void e(Throwable e) {
		Log.e(TAG, e.getMessage(), e);
	}
}
