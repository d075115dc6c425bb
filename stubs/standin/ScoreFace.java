/*
 * Part of the server stand-in: the calls of one service (see StandInServer).
 * OScoreService (JSON face): the records system behind the scores app. Seeded "scores": records
 * accounts (password, name, scores per year), "logins" (app user -> records account logged in)
 * and "captchas" (session token -> code). requestCaptcha keeps a new code for the session and
 * answers the url of its image (drawn here from the code) with the cookie that ties the image to
 * the session; login uses up the code, checks it, then the account's password. Codes: 3602 no records login yet, 3606 wrong password, 3607 wrong captcha.
 */
package standin;

import com.belnevia.scc.api.open.score.TCaptcha;
import com.belnevia.scc.api.open.score.TScore;
import com.belnevia.scc.api.open.score.TScores;
import com.belnevia.scc.api.open.score.TYearAndScores;
import com.belnevia.scc.api.type.TSccException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;


final class ScoreFace {
  static final String CAPTCHA_PATH = "/oScoreService/captcha";
  static final String COOKIE = "SCC-ST";

  /** Digits 0-9 in a 3x5 pixel font, one row of three bits after another (top row first). */
  private static final int[] DIGITS = {
    075557, 026227, 071747, 071717, 055711, 074717, 074757, 071111, 075757, 075717
  };
  private static final int SCALE = 6;

  private static final SecureRandom RANDOM = new SecureRandom();

  private ScoreFace() {
  }

  static void install(final StandInServer server) {
    server.json("/oScoreService", (method, params, token) -> call(server, method, params, token));
    server.raw(CAPTCHA_PATH, exchange -> image(server, exchange));
  }

  private static Object call(StandInServer server, String method, Map<String, String> params, String token) {
    String user = server.loginUser(token);
    JsonObject scores = server.seed().getAsJsonObject("scores");
    JsonObject logins = scores.getAsJsonObject("logins");
    switch (method) {
      case "requestCaptcha":
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
          code.append(RANDOM.nextInt(10));
        }
        scores.getAsJsonObject("captchas").addProperty(token, code.toString());
        TCaptcha captcha = new TCaptcha();
        captcha.setUrl(server.getUrl() + CAPTCHA_PATH);
        captcha.setCookies(Collections.singletonMap(COOKIE, token));
        return captcha;
      case "login":
        JsonElement kept = scores.getAsJsonObject("captchas").remove(token);
        if (kept == null || !kept.getAsString().equals(params.get("captcha"))) {
          throw new TSccException(3607, "wrong captcha");
        }
        String name = params.get("username");
        JsonObject account = name == null ? null : scores.getAsJsonObject("accounts").getAsJsonObject(name);
        if (account == null || !account.get("password").getAsString().equals(params.get("password"))) {
          throw new TSccException(3606, "wrong student number or password");
        }
        logins.addProperty(user, name);
        return null;
      case "logout":
        account(scores, logins, user);
        logins.remove(user);
        return null;
      case "listAllScores":
      case "refresh":
        return scores(account(scores, logins, user), logins.get(user).getAsString(), false);
      case "listNewScores":
        return scores(account(scores, logins, user), logins.get(user).getAsString(), true);
      default:
        throw new UnsupportedOperationException(method);
    }
  }

  /** The records account the user is logged in with; 3602 when there is none yet. */
  private static JsonObject account(JsonObject scores, JsonObject logins, String user) {
    if (!logins.has(user)) {
      throw new TSccException(3602, "no records system login");
    }
    return scores.getAsJsonObject("accounts").getAsJsonObject(logins.get(user).getAsString());
  }

  /** The account's scores by year, newest year first; only the newest year when newest. */
  private static TScores scores(JsonObject account, String id, boolean newest) {
    JsonObject years = account.getAsJsonObject("years");
    List<String> keys = new ArrayList<String>(years.keySet());
    Collections.sort(keys, Collections.reverseOrder());
    if (newest && keys.size() > 1) {
      keys = keys.subList(0, 1);
    }
    List<TYearAndScores> groups = new ArrayList<TYearAndScores>();
    double credits = 0;
    double results = 0;
    int count = 0;
    for (String year : keys) {
      List<TScore> list = new ArrayList<TScore>();
      for (JsonElement element : years.getAsJsonArray(year)) {
        JsonObject course = element.getAsJsonObject();
        TScore score = new TScore();
        score.setYear(Short.valueOf(year));
        score.setTerm(course.get("term").getAsShort());
        score.setIdsNo(id);
        score.setUname(account.get("name").getAsString());
        score.setCourse(course.get("course").getAsString());
        score.setCourseType(course.get("courseType").getAsString());
        score.setCredit(course.get("credit").getAsString());
        score.setResult(course.get("result").getAsString());
        list.add(score);
        credits += Double.parseDouble(score.getCredit());
        results += Double.parseDouble(score.getResult());
        count++;
      }
      TYearAndScores group = new TYearAndScores();
      group.setYear(year);
      group.setScores(list);
      groups.add(group);
    }
    TScores answer = new TScores();
    answer.setYearAndScores(groups);
    answer.setTotalCredit(number(credits));
    answer.setAvgResult(count == 0 ? null : String.format("%.1f", results / count));
    answer.setComment(count == 0 ? "no courses yet" : count + " courses, average score " + answer.getAvgResult());
    return answer;
  }

  private static String number(double value) {
    return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
  }

  /** The captcha image of the session named by the cookie: its code drawn in dark digits. */
  private static void image(StandInServer server, HttpExchange exchange) throws IOException {
    JsonObject captchas = server.seed().getAsJsonObject("scores").getAsJsonObject("captchas");
    String cookie = exchange.getRequestHeaders().getFirst("Cookie");
    String code = null;
    if (cookie != null) {
      for (String pair : cookie.split(";")) {
        String[] kv = pair.trim().split("=", 2);
        if (kv.length == 2 && kv[0].equals(COOKIE) && captchas.has(kv[1])) {
          code = captchas.get(kv[1]).getAsString();
        }
      }
    }
    if (code == null) {
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
      return;
    }
    BufferedImage image = new BufferedImage((code.length() * 4 + 1) * SCALE, 7 * SCALE, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < image.getWidth(); x++) {
      for (int y = 0; y < image.getHeight(); y++) {
        image.setRGB(x, y, 0xF0F0E0);
      }
    }
    for (int i = 0; i < code.length(); i++) {
      int glyph = DIGITS[code.charAt(i) - '0'];
      for (int bit = 0; bit < 15; bit++) {
        if ((glyph >> (14 - bit) & 1) != 0) {
          int left = ((i * 4 + 1) + bit % 3) * SCALE;
          int top = (1 + bit / 3) * SCALE;
          for (int x = left; x < left + SCALE; x++) {
            for (int y = top; y < top + SCALE; y++) {
              image.setRGB(x, y, 0x202060);
            }
          }
        }
      }
    }
    StandInServer.sendPng(exchange, image);
  }
}
