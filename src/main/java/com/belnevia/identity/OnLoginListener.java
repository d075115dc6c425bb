/*
 * Receives AuthHelper login progress: the start, success with the credential's name and value, or
 * the failure exception.
 */
package com.belnevia.identity;

import android.content.Context;

public interface OnLoginListener {

	public void onLoginStart(Context context);

	public void onLoginSuccessfully(Context context, String username, String password);

	public void onLoginFailed(Exception ex);
}
