/*
 * Part of the server stand-in: the calls of one service (see StandInServer).
 * OApplicationService: the session user's apps on the home grid (seeded "apps": per user name, and
 * "guest" for a guest session; each app's id, title, icon path, link and unread count), in the
 * user's order; orderUserApplications (logged-in users) moves each named app to its new index.
 * The icon paths are served here as one-colour squares.
 */
package standin;

import com.belnevia.scc.api.internal.application.TApplication;
import com.belnevia.scc.api.internal.application.TUserApplicationPage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;

final class ApplicationFace {
  static final String ICONS = "/icons/";

  private ApplicationFace() {
  }

  static void install(final StandInServer server) {
    server.thrift("/oApplicationService", (method, args, token) -> {
      switch (method) {
        case "queryUserApplications":
          return page(server, apps(server, server.sessionUser(token)));
        case "orderUserApplications":
          order(apps(server, server.loginUser(token)), args.raw(1));
          return null;
        default:
          throw new UnsupportedOperationException(method);
      }
    });
    server.raw(ICONS, ApplicationFace::icon);
  }

  /** The user's list in seed "apps" ("guest" for a guest); an unknown user has none. */
  private static JsonArray apps(StandInServer server, String user) {
    JsonObject apps = server.seed().getAsJsonObject("apps");
    String key = user.isEmpty() ? "guest" : user;
    return apps.has(key) ? apps.getAsJsonArray(key) : new JsonArray();
  }

  private static TUserApplicationPage page(StandInServer server, JsonArray apps) {
    List<TApplication> items = new ArrayList<TApplication>();
    for (JsonElement e : apps) {
      JsonObject app = e.getAsJsonObject();
      TApplication item = new TApplication();
      item.setId(app.get("id").getAsLong());
      item.setTitle(app.get("title").getAsString());
      item.setIconUrl(server.getUrl() + app.get("icon").getAsString());
      item.setUrl(app.get("link").getAsString());
      item.setUnReadNum(app.get("unread").getAsInt());
      items.add(item);
    }
    TUserApplicationPage page = new TUserApplicationPage();
    page.setItems(items);
    return page;
  }

  /**
   * appsOrder: desktop (i16) -> app id (i64) -> index (i16). The apps named move to their
   * indexes; the others keep their relative order in the places left.
   */
  private static void order(JsonArray apps, TProtocol in) {
    Map<Long, Integer> indexes = new HashMap<Long, Integer>();
    TMap desktops = in.readMapBegin();
    for (int d = 0; d < desktops.size; d++) {
      in.readI16();
      TMap entries = in.readMapBegin();
      for (int i = 0; i < entries.size; i++) {
        long id = in.readI64();
        indexes.put(id, (int) in.readI16());
      }
    }
    JsonElement[] placed = new JsonElement[apps.size()];
    List<JsonElement> rest = new ArrayList<JsonElement>();
    for (JsonElement app : apps) {
      Integer index = indexes.get(app.getAsJsonObject().get("id").getAsLong());
      if (index != null && index >= 0 && index < placed.length && placed[index] == null) {
        placed[index] = app;
      } else {
        rest.add(app);
      }
    }
    for (int i = 0, r = 0; i < placed.length; i++) {
      if (placed[i] == null) {
        placed[i] = rest.get(r++);
      }
    }
    for (int i = 0; i < placed.length; i++) {
      apps.set(i, placed[i]);
    }
  }

  /** A 48x48 PNG of one colour, picked from the icon's path. */
  private static void icon(HttpExchange exchange) throws IOException {
    BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
    Color colour = Color.getHSBColor((exchange.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.6f, 0.8f);
    for (int x = 0; x < 48; x++) {
      for (int y = 0; y < 48; y++) {
        image.setRGB(x, y, colour.getRGB());
      }
    }
    StandInServer.sendPng(exchange, image);
  }
}
