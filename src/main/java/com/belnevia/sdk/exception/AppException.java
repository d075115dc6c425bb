package com.belnevia.sdk.exception;

import android.content.Context;
import android.util.Log;

/**
 * The app's uncaught-exception handler: logs the crash with its thread, then hands it on to the
 * handler that was in place before, so the process ends as it would have.
 */
public class AppException implements Thread.UncaughtExceptionHandler {

	private static AppException sInstance;

	private final Thread.UncaughtExceptionHandler mDefaultHandler;

	private AppException(Thread.UncaughtExceptionHandler defaultHandler) {
		mDefaultHandler = defaultHandler;
	}

	/**
	 * Captures the handler in place at the first call. Later calls return the same instance.
	 */
	public static synchronized AppException getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new AppException(Thread.getDefaultUncaughtExceptionHandler());
		}
		return sInstance;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("AppException", "uncaught exception in thread " + thread.getName(), ex);
		// With no earlier handler, the crash is only logged.
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
