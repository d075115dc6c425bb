/*
 * Add-on expected inside loopj's packages (not part of loopj): a working replacement.
 * Gets a JSON reply {"code","ret","msg"} taken apart, on the main thread: statusCode is the
 * reply's code (-1 when no reply came), statusTip the HTTP status, data the ret as text, desc the msg.
 */
package com.loopj.android.http.config;

import org.apache.http.Header;

public abstract class AutoHttpResponseHandler {
  protected abstract void onSuccess(Header[] headers, int statusCode, int statusTip, String data, String desc);

  void deliver(Header[] headers, int statusCode, int statusTip, String data, String desc) {
    onSuccess(headers, statusCode, statusTip, data, desc);
  }
}
