/*
 * Add-on expected inside loopj's packages (not part of loopj): a working replacement.
 * The one shared Gson.
 */
package com.loopj.android.http.config;

import com.google.gson.Gson;

public final class GsonProvider {
  private static final Gson GSON = new Gson();

  private GsonProvider() {
  }

  public static Gson getInstance() {
    return GSON;
  }
}
