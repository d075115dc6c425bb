/*
 * Adapts an IWindow to IResponseListener by passing each of the five command callbacks, with the
 * same Response, straight to the wrapped window. WindowWrapper creates one when it has no listener
 * of its own.
 */
package com.belnevia.sdk.android.model;

import com.belnevia.sdk.model.command.IResponseListener;
import com.belnevia.sdk.model.entity.Response;

public class ResponseListenerImp implements IResponseListener{
	/**
	 * Dereferenced in every callback without a check, so the constructor must be given a non-null
	 * window.
	 */
	private IWindow mWindow;
	
	public ResponseListenerImp(IWindow window){
		mWindow = window;
	}

	@Override
	public void onCommandStart() {
		mWindow.onCommandStart();
	}

	@Override
	public void onCommandSuccess(Response response) {
		mWindow.onCommandSuccess(response);
	}

	@Override
	public void onCommandRuning(Response response) {
		mWindow.onCommandRuning(response);
	}

	@Override
	public void onCommandFailure(Response response) {
		mWindow.onCommandFailure(response);
	}

	@Override
	public void onCommandFinish() {
		mWindow.onCommandFinish();
	}
}
