package com.belnevia.shwgydx.log;

import android.util.Log;

/**
 * The launcher's logger: LogUtil.getLogger().d(...) and .e(ex) go to android.util.Log.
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

	public void e(Exception e) {
		// String.valueOf turns a null message into "null" so Log.e does not fail on it. The stack
		// trace still goes with it.
		Log.e(TAG, String.valueOf(e.getMessage()), e);
	}
}
