/*
 * Add-on expected inside loopj's packages (not part of loopj): a working replacement.
 * Posts forms to {prefix}{url} with the configured headers, reads the JSON reply and hands it to
 * an AutoHttpResponseHandler on the main thread. A reply whose code the RequestInterpator does not
 * pass, with code 202 (no session), is sent once more after a successful loginOffline().
 */
package com.loopj.android.http.config;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class HttpManager {
  private static final String TAG = "HttpManager";

  private final HttpConfig config;
  private final Handler handler = new Handler(Looper.getMainLooper());

  private HttpManager(HttpConfig config) {
    this.config = config;
  }

  public static HttpManager create(HttpConfig config) {
    return new HttpManager(config);
  }

  /** The header goes into the shared config, so managers created from it later carry it too. */
  public void addHeader(String name, String value) {
    config.headMap.put(name, value);
  }

  public void postScc(final String url, final AutoHttpResponseHandler responseHandler, final Map<String, Object> params) {
    new Thread(new Runnable() {
      public void run() {
        final Reply reply = send(url, params);
        final Reply result;
        RequestInterpator interpator = config.requestInterpator;
        if (interpator != null && !interpator.intercept(url, reply.code) && reply.code == 202
            && interpator.loginOffline()) {
          result = send(url, params);
        } else {
          result = reply;
        }
        handler.post(new Runnable() {
          public void run() {
            responseHandler.deliver(result.headers, result.code, result.status, result.data, result.desc);
          }
        });
      }
    }).start();
  }

  private Reply send(String url, Map<String, Object> params) {
    Reply reply = new Reply();
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(config.prefix + url).openConnection();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      for (Map.Entry<String, String> head : config.headMap.entrySet()) {
        connection.setRequestProperty(head.getKey(), head.getValue());
      }
      StringBuilder form = new StringBuilder();
      if (params != null) {
        for (Map.Entry<String, Object> param : params.entrySet()) {
          form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(param.getKey(), "UTF-8"))
              .append('=').append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
      }
      OutputStream out = connection.getOutputStream();
      out.write(form.toString().getBytes(StandardCharsets.UTF_8));
      out.close();
      reply.status = connection.getResponseCode();
      List<Header> headers = new ArrayList<Header>();
      for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
        if (field.getKey() != null) {
          for (String value : field.getValue()) {
            headers.add(new BasicHeader(field.getKey(), value));
          }
        }
      }
      reply.headers = headers.toArray(new Header[0]);
      InputStream in = connection.getInputStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      byte[] buf = new byte[4096];
      for (int n; (n = in.read(buf)) > 0; ) {
        body.write(buf, 0, n);
      }
      in.close();
      JsonObject json = JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
      reply.code = json.get("code").getAsInt();
      JsonElement ret = json.get("ret");
      if (ret != null && !ret.isJsonNull()) {
        reply.data = ret.isJsonPrimitive() ? ret.getAsString() : ret.toString();
      }
      reply.desc = json.has("msg") ? json.get("msg").getAsString() : null;
    } catch (Exception e) {
      Log.d(TAG, "post " + url + " failed: " + e);
      reply.code = -1;
      reply.desc = e.getMessage();
    }
    return reply;
  }

  private static class Reply {
    Header[] headers = new Header[0];
    int code;
    int status;
    String data;
    String desc;
  }

  public static class HttpConfig {
    private String prefix = "";
    private RequestInterpator requestInterpator;
    private final Map<String, String> headMap = new ConcurrentHashMap<String, String>();

    public void setPrefix(String prefix) {
      this.prefix = prefix;
    }

    public void setRequestInterpator(RequestInterpator requestInterpator) {
      this.requestInterpator = requestInterpator;
    }

    public void setHeadMap(Map<String, String> headMap) {
      this.headMap.clear();
      if (headMap != null) {
        this.headMap.putAll(headMap);
      }
    }
  }
}
