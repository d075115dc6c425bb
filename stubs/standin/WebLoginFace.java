/*
 * Part of the server stand-in (see StandInServer): the web sign-in pages that IDS5Identity and
 * OAUTHIdentity open, a plain stand-in for a school's IDS5 server and an OAuth provider.
 * /ids5/login: a right name and password (seeded "users") issue a ticket and go on to
 * ?ticket=...; /oauth/request_token, /oauth/authorize (name and password, then ?oauth_verifier=...)
 * and /oauth/access_token. A ticket or access token is a credential that IdentityFace's login
 * accepts once (redeem). They live in the state under "webLogin".
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

final class WebLoginFace {
  private WebLoginFace() {
  }

  static void install(final StandInServer server) {
    server.page("/ids5/login", (path, params) -> {
      if (params.containsKey("ticket")) {
        return html("<p>signed in</p>");
      }
      String user = checkPassword(server, params);
      if (user == null) {
        return form(path, "");
      }
      return redirect(path + "?ticket=" + issue(server, "credentials", user));
    });
    server.page("/oauth/request_token", (path, params) -> {
      if (isBlank(params.get("oauth_consumer_key"))) {
        return "error=no consumer key";
      }
      return "oauth_token=" + issue(server, "requestTokens", "");
    });
    server.page("/oauth/authorize", (path, params) -> {
      String requestToken = params.get("oauth_token");
      if (params.containsKey("oauth_verifier")) {
        return html("<p>authorized</p>");
      }
      if (requestToken == null || !state(server, "requestTokens").has(requestToken)) {
        return html("<p>unknown request token</p>");
      }
      String user = checkPassword(server, params);
      if (user == null) {
        return form(path, "<input type=\"hidden\" name=\"oauth_token\" value=\"" + requestToken + "\"/>");
      }
      String verifier = UUID.randomUUID().toString().replace("-", "");
      synchronized (server) {
        state(server, "requestTokens").addProperty(requestToken, user + " " + verifier);
      }
      return redirect(path + "?oauth_token=" + requestToken + "&oauth_verifier=" + verifier);
    });
    server.page("/oauth/access_token", (path, params) -> {
      // "user verifier" once authorized, "" before; a request token is traded once
      String granted = take(server, "requestTokens", String.valueOf(params.get("oauth_token")));
      String[] parts = granted == null ? new String[0] : granted.split(" ");
      if (parts.length != 2 || !parts[1].equals(params.get("oauth_verifier"))) {
        return "error=not authorized";
      }
      // No oauth_token_secret comes with the access token here, unlike OAuth 1.0a.
      return "oauth_token=" + issue(server, "credentials", parts[0]);
    });
  }

  /** The user that a ticket or access token stands for, or null; a credential is used up here. */
  static String redeem(StandInServer server, String credential) {
    return credential == null ? null : take(server, "credentials", credential);
  }

  private static String checkPassword(StandInServer server, Map<String, String> params) {
    String name = params.get("name");
    JsonObject user = name == null ? null : server.seed().getAsJsonObject("users").getAsJsonObject(name);
    if (user == null || !user.get("password").getAsString().equals(params.get("password"))) {
      return null;
    }
    return name;
  }

  private static JsonObject state(StandInServer server, String kind) {
    synchronized (server) {
      JsonObject webLogin = server.seed().getAsJsonObject("webLogin");
      if (webLogin == null) {
        webLogin = new JsonObject();
        server.seed().add("webLogin", webLogin);
      }
      if (!webLogin.has(kind)) {
        webLogin.add(kind, new JsonObject());
      }
      return webLogin.getAsJsonObject(kind);
    }
  }

  private static String issue(StandInServer server, String kind, String value) {
    String key = UUID.randomUUID().toString().replace("-", "");
    synchronized (server) {
      state(server, kind).addProperty(key, value);
    }
    return key;
  }

  private static String take(StandInServer server, String kind, String key) {
    synchronized (server) {
      JsonObject values = state(server, kind);
      return values.has(key) ? values.remove(key).getAsString() : null;
    }
  }

  private static boolean isBlank(String value) {
    return value == null || value.trim().isEmpty();
  }

  private static String form(String path, String hidden) {
    return html("<form method=\"get\" action=\"" + path + "\">" + hidden
        + "<input name=\"name\"/><input type=\"password\" name=\"password\"/>"
        + "<input type=\"submit\" value=\"sign in\"/></form>");
  }

  private static String redirect(String url) {
    return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + url + "\"/></head>"
        + "<body><a href=\"" + url + "\">continue</a></body></html>";
  }

  private static String html(String body) {
    return "<html><body>" + body + "</body></html>";
  }
}
