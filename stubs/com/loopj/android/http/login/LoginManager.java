/*
 * Add-on expected inside loopj's packages (not part of loopj): a working replacement.
 * Keeps the last login (name, password, credential type) and logs in with it again without the
 * user: login() posts it to {apiUrl}/oIdentityService?_m=login (JSON face) and answers the new
 * session token, or null when there is no recorded login or the server refuses it.
 */
package com.loopj.android.http.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class LoginManager {
  private static final String TAG = "LoginManager";
  private static LoginManager instance;

  private final Context context;
  private final SharedPreferences prefs;

  private LoginManager(Context context) {
    this.context = context.getApplicationContext();
    this.prefs = this.context.getSharedPreferences("loopj.login", Context.MODE_PRIVATE);
  }

  public static synchronized LoginManager getInstance(Context context) {
    if (instance == null) {
      instance = new LoginManager(context);
    }
    return instance;
  }

  public void recordLoginMsg(String name, String password, int type) {
    prefs.edit().putString("name", name).putString("password", password).putInt("type", type).commit();
  }

  public String login() {
    String name = prefs.getString("name", null);
    if (name == null) {
      return null;
    }
    try {
      String apiUrl = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("apiUrl");
      HttpURLConnection connection = (HttpURLConnection) new URL(apiUrl + "/oIdentityService?_m=login").openConnection();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      String form = "name=" + URLEncoder.encode(name, "UTF-8")
          + "&value=" + URLEncoder.encode(prefs.getString("password", ""), "UTF-8")
          + "&type=" + prefs.getInt("type", 0);
      OutputStream out = connection.getOutputStream();
      out.write(form.getBytes(StandardCharsets.UTF_8));
      out.close();
      InputStream in = connection.getInputStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      byte[] buf = new byte[1024];
      for (int n; (n = in.read(buf)) > 0; ) {
        body.write(buf, 0, n);
      }
      in.close();
      JsonObject reply = JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
      return reply.get("code").getAsInt() == 0 ? reply.get("ret").getAsString() : null;
    } catch (Exception e) {
      Log.d(TAG, "login failed: " + e);
      return null;
    }
  }
}
