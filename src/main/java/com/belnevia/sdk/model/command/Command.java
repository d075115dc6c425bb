package com.belnevia.sdk.model.command;

import android.os.Handler;
import android.os.Looper;

import com.belnevia.sdk.model.entity.Request;
import com.belnevia.sdk.model.entity.Response;

/**
 * Base of the commands: execute runs on CommandExecutor's thread and reports start, the
 * messages the subclass sends and finish to the listener on the main thread. Message numbers
 * follow IResponseListener: 1 start, 2 running, 3 failure, 4 success, 5 finish.
 */
public abstract class Command implements ICommand {

	private Request request;
	private Response response;
	private IResponseListener responseListener;

	@Override
	public void execute() {
		// Every message is posted to the main thread in send order. Start arrives first, finish
		// last.
		sendMessage(1);
		// If this throws, finish (5) is never sent.
		executeCommand();
		sendMessage(5);
	}

	protected abstract void executeCommand();

	protected void sendMessage(final int state) {
		// The listener and response are taken at send time. A later setResponse does not change a
		// message already posted.
		final IResponseListener listener = responseListener;
		if (listener == null) return;
		final Response r = response;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Numbers other than 1 to 5 are dropped.
				switch (state) {
					case 1:
						listener.onCommandStart();
						break;
					case 2:
						listener.onCommandRuning(r);
						break;
					case 3:
						listener.onCommandFailure(r);
						break;
					case 4:
						listener.onCommandSuccess(r);
						break;
					case 5:
						listener.onCommandFinish();
						break;
				}
			}
		});
	}

	public Request getRequest() {
		return request;
	}

	@Override
	public void setRequest(Request request) {
		this.request = request;
	}

	public void setResponse(Response response) {
		this.response = response;
	}

	public IResponseListener getResponseListener() {
		return responseListener;
	}

	@Override
	public void setResponseListener(IResponseListener listener) {
		this.responseListener = listener;
	}
}
