/*
 * Part of the server stand-in: the calls of one service (see StandInServer).
 * OIdentityService: guest sessions, login against the seeded "users" (name, password, profile),
 * the session's user and terminal, the user's profile (updateSimpleUser), logout; and the JSON
 * face's login (LoginManager). A ticket or access token of WebLoginFace logs in once.
 */
package standin;

import com.belnevia.scc.api.internal.identity.TCredential;
import com.belnevia.scc.api.internal.session.TSessionStatus;
import com.belnevia.scc.api.internal.session.TTerminalEnvironment;
import com.belnevia.scc.api.open.identity.OUser;
import com.belnevia.scc.api.type.TSccException;
import com.google.gson.JsonObject;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TProtocol;

final class IdentityFace {
  /** Wrong name or password: the code ExceptionPolicy shows as a password error. */
  static final int PASSWORD_ERROR = 203;

  private IdentityFace() {
  }

  static void install(final StandInServer server) {
    server.thrift("/oIdentityService", (method, args, token) -> {
      switch (method) {
        case "createGuestSession":
          return server.openSession("");
        case "validateSession":
          try {
            server.sessionUser(token);
            return TSessionStatus.ACTIVE.getValue();
          } catch (TSccException e) {
            return TSessionStatus.INVALID.getValue();
          }
        case "login":
          TCredential credential = args.struct(1, new TCredential());
          return login(server, credential == null ? null : credential.getName(),
              credential == null ? null : credential.getValue());
        case "getSimpleUser":
          return user(server, server.sessionUser(token));
        case "logSessionTerminal":
          server.sessionState(token).put("terminal", args.struct(1, new TTerminalEnvironment()));
          return null;
        case "updateSimpleUser":
          updateSimpleUser(server, server.loginUser(token), args.struct(1, new OUser()));
          return null;
        case "logout":
          server.sessionUser(token);
          server.expire(token);
          return null;
        default:
          throw new UnsupportedOperationException(method);
      }
    });
    server.json("/oIdentityService", (method, params, token) -> {
      if (!"login".equals(method)) {
        throw new UnsupportedOperationException(method);
      }
      return login(server, params.get("name"), params.get("value"));
    });
  }

  private static String login(StandInServer server, String name, String password) {
    JsonObject user = name == null ? null : users(server).getAsJsonObject(name);
    // an IDS5 ticket or OAuth access token from the web sign-in pages, good for one login
    String webUser = user == null ? WebLoginFace.redeem(server, name) : null;
    if (webUser != null) {
      return server.openSession(webUser);
    }
    if (user == null || !user.get("password").getAsString().equals(password)) {
      throw new TSccException(PASSWORD_ERROR, "wrong name or password");
    }
    return server.openSession(name);
  }

  /** The fields the client sent (avatar, gender, nickname) replace the user's profile ones. */
  private static void updateSimpleUser(StandInServer server, String name, OUser changed) {
    JsonObject user = users(server).getAsJsonObject(name);
    if (changed.getAvatar() != null) {
      user.addProperty("avatar", changed.getAvatar());
    }
    if (changed.getGender() != null) {
      user.addProperty("gender", changed.getGender().getValue());
    }
    if (changed.getNickname() != null) {
      user.addProperty("nickname", changed.getNickname());
    }
  }

  private static JsonObject users(StandInServer server) {
    return server.seed().getAsJsonObject("users");
  }

  /**
   * The session's user as OUser's fields: id (0 for a guest), avatar (0 when unset), gender as
   * its number, nickname.
   */
  private static TBase user(StandInServer server, String name) {
    final JsonObject user = name.isEmpty() ? new JsonObject() : users(server).getAsJsonObject(name);
    return new TBase() {
      public void write(TProtocol out) {
        out.writeFieldBegin(OUser._META[0]);
        out.writeI64(user.has("id") ? user.get("id").getAsLong() : 0);
        out.writeFieldBegin(OUser._META[1]);
        out.writeI64(user.has("avatar") ? user.get("avatar").getAsLong() : 0);
        if (user.has("gender")) {
          out.writeFieldBegin(OUser._META[2]);
          out.writeI32(user.get("gender").getAsInt());
        }
        if (user.has("nickname")) {
          out.writeFieldBegin(OUser._META[3]);
          out.writeString(user.get("nickname").getAsString());
        }
        out.writeFieldStop();
      }

      public void read(TProtocol in) {
        throw new UnsupportedOperationException();
      }

      public void validate() {
      }
    };
  }
}
