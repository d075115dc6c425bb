/*
 * Base Thrift async callback whose onComplete does nothing and whose onError only logs the
 * exception message.
 */
package com.belnevia.scc.android.sdk.client;

import android.util.Log;

import org.apache.thrift.async.AsyncMethodCallback;

/**
 * 异步方法回调
 */
public abstract class Callback<T> implements AsyncMethodCallback<T> {

	@Override
	public void onComplete(T response) {
	}

	@Override
	public void onError(Exception exception) {
		Log.d("AsyncCall", String.valueOf(exception.getMessage()));
	}

}
