/*
 * Add-on expected inside loopj's packages (not part of loopj): a working replacement.
 * Looks at each JSON reply's code; when it does not pass, loginOffline() may restore the session.
 */
package com.loopj.android.http.config;

public interface RequestInterpator {
  /** Answers whether the reply with this code goes straight to the handler. */
  boolean intercept(String url, int statusCode);

  /** Logs in again without the user; answers whether the session is restored. */
  boolean loginOffline();
}
