package com.belnevia.scc.android.sdk.util;

/**
 * Work that Exec runs on a pool thread; its result or error comes back on the main looper.
 */
public interface Task<T> {

	/**
	 * Runs on a pool thread, so it must not touch views.
	 */
	T call() throws Exception;

	void onComplete(T result);

	void onError(Exception e);
}
