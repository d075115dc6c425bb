/*
 * Receives the result that Identity.sendAuthResultBroadcast sends and passes it on: a non-empty
 * token goes to onAuthPassed, and an empty or missing one goes to onAuthFail.
 */
package com.belnevia.identity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

public class AuthReceiver extends BroadcastReceiver {

	private OnAuthListener mAuthListener;

	public void setOnAuthListener(OnAuthListener listener) {
		mAuthListener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Intents with any other action are ignored.
		if (intent.getAction().equals(Identity.AUTH_BROAD_CAST_ACTION)) {
			String token = intent.getStringExtra(Identity.EXTRA_ST);

			Log.v("AuthReceiver", "AuthReceiver token:" + token);

			// A listener that is not set drops both outcomes.
			if (!TextUtils.isEmpty(token)) {
				if (mAuthListener != null) {
					mAuthListener.onAuthPassed(token);
				}
			} else {
				if (mAuthListener != null) {
					mAuthListener.onAuthFail();
				}
			}
		}
	}
}
