/*
 * Receives AuthHelper.logout progress: the start, success, or the failure exception.
 */
package com.belnevia.identity;

public interface OnLogoutListener {

	public void onLogoutStart();

	public void onLogoutSuccessfully();

	public void onLogoutFailed(Exception ex);
}
