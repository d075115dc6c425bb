/*
 * The server stand-in: a small HTTP server on 127.0.0.1 that answers the API calls the app makes,
 * from its own state (seeded from seed.json beside this file, changed in memory).
 * Thrift face: POST to a service's path, binary protocol, result in field 0, TSccException in 1.
 * JSON face: {apiUrl}/oXxxService?_m=method&arg=..., reply {"code":0,"ret":...,"msg":""}.
 * Each service's calls live in a Face of its own (IdentityFace, ApplicationFace, ...).
 */
package standin;

import com.belnevia.scc.api.type.TSccException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.apache.thrift.TBase;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;

public class StandInServer {

  /** A service's Thrift calls: reads its arguments, answers the result (null for void). */
  public interface ThriftFace {
    Object call(String method, Args args, String token) throws Exception;
  }

  /** A service's JSON calls: answers the "ret" of the reply. */
  public interface JsonFace {
    Object call(String method, Map<String, String> params, String token) throws Exception;
  }

  /** A plain page (for the web login stand-ins): answers the HTML. */
  public interface PageFace {
    String page(String path, Map<String, String> params) throws Exception;
  }

  public static final Gson GSON = new Gson();

  private final HttpServer http;
  private volatile JsonObject seed;
  private final Map<String, ThriftFace> thriftFaces = new HashMap<String, ThriftFace>();
  private final Map<String, JsonFace> jsonFaces = new HashMap<String, JsonFace>();
  private final Map<String, PageFace> pageFaces = new HashMap<String, PageFace>();
  /** token -> user name; "" is a guest session. */
  private final Map<String, String> sessions = new ConcurrentHashMap<String, String>();
  /** token -> what the faces keep for that session (its terminal, ...); dropped with it. */
  private final Map<String, Map<String, Object>> sessionState = new ConcurrentHashMap<String, Map<String, Object>>();
  private final SecureRandom random = new SecureRandom();

  public StandInServer(int port) throws IOException {
    reset();
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    // one request at a time: the faces share the state in seed()
    http.setExecutor(Executors.newSingleThreadExecutor());
    http.createContext("/", this::handle);
    IdentityFace.install(this);
    ApplicationFace.install(this);
    ScoreFace.install(this);
    CalendarFace.install(this);
    WebLoginFace.install(this);
  }

  public static StandInServer start(int port) throws IOException {
    StandInServer server = new StandInServer(port);
    server.http.start();
    return server;
  }

  public int getPort() {
    return http.getAddress().getPort();
  }

  public String getUrl() {
    return "http://127.0.0.1:" + getPort();
  }

  /** The state: seed.json as loaded, changed in memory by the calls. Faces read it here each time. */
  public JsonObject seed() {
    return seed;
  }

  /** Back to the seeded state, with no sessions. */
  public synchronized void reset() throws IOException {
    InputStream in = StandInServer.class.getResourceAsStream("seed.json");
    seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    in.close();
    expireAll();
  }

  public void thrift(String path, ThriftFace face) {
    thriftFaces.put(path, face);
  }

  public void json(String path, JsonFace face) {
    jsonFaces.put(path, face);
  }

  public void page(String path, PageFace face) {
    pageFaces.put(path, face);
  }

  /** Serves bytes of another kind (an image, ...) on a path of its own. */
  public void raw(String path, com.sun.net.httpserver.HttpHandler handler) {
    http.createContext(path, handler);
  }

  /** Opens a session for a user name ("" for a guest) and answers its new token. */
  public String openSession(String user) {
    byte[] bytes = new byte[16];
    random.nextBytes(bytes);
    StringBuilder token = new StringBuilder();
    for (byte b : bytes) {
      token.append(String.format("%02x", b));
    }
    sessions.put(token.toString(), user);
    return token.toString();
  }

  /** The user name of a token ("" for a guest); code 202 when the session is missing or expired. */
  public String sessionUser(String token) {
    String user = token == null ? null : sessions.get(token);
    if (user == null) {
      throw new TSccException(202, "session expired");
    }
    return user;
  }

  /** The logged-in user of a token; 202 for a guest too. */
  public String loginUser(String token) {
    String user = sessionUser(token);
    if (user.isEmpty()) {
      throw new TSccException(202, "not logged in");
    }
    return user;
  }

  /** What the faces keep for a session; 202 when the session is missing or expired. */
  public Map<String, Object> sessionState(String token) {
    sessionUser(token);
    return sessionState.computeIfAbsent(token, t -> new ConcurrentHashMap<String, Object>());
  }

  /** Drops a session, as the server does when it expires. */
  public void expire(String token) {
    sessions.remove(token);
    sessionState.remove(token);
  }

  public void expireAll() {
    sessions.clear();
    sessionState.clear();
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    byte[] body = readAll(exchange.getRequestBody());
    String token = exchange.getRequestHeaders().getFirst("SCC-ST");
    byte[] reply;
    String type = "application/json; charset=utf-8";
    try {
      String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
      if (thriftFaces.containsKey(path) && contentType != null && contentType.contains("thrift")) {
        reply = thrift(thriftFaces.get(path), body, token);
        type = "application/x-thrift";
      } else if (jsonFaces.containsKey(path)) {
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
          params.putAll(query(new String(body, StandardCharsets.UTF_8)));
        }
        reply = json(jsonFaces.get(path), params, token);
      } else if (pageFaces.containsKey(path)) {
        reply = pageFaces.get(path).page(path, query(exchange.getRequestURI().getRawQuery()))
            .getBytes(StandardCharsets.UTF_8);
        type = "text/html; charset=utf-8";
      } else {
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
        return;
      }
    } catch (Exception e) {
      e.printStackTrace();
      exchange.sendResponseHeaders(500, -1);
      exchange.close();
      return;
    }
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(200, reply.length);
    OutputStream out = exchange.getResponseBody();
    out.write(reply);
    out.close();
  }

  private byte[] json(JsonFace face, Map<String, String> params, String token) {
    JsonObject reply = new JsonObject();
    try {
      Object ret = face.call(params.get("_m"), params, token);
      reply.addProperty("code", 0);
      reply.add("ret", ret instanceof JsonElement ? (JsonElement) ret : GSON.toJsonTree(ret));
      reply.addProperty("msg", "");
    } catch (TSccException e) {
      reply.addProperty("code", e.getCode());
      reply.add("ret", JsonNull.INSTANCE);
      reply.addProperty("msg", String.valueOf(e.getMessage()));
    } catch (Exception e) {
      reply.addProperty("code", -1);
      reply.add("ret", JsonNull.INSTANCE);
      reply.addProperty("msg", String.valueOf(e.getMessage()));
    }
    return reply.toString().getBytes(StandardCharsets.UTF_8);
  }

  private byte[] thrift(ThriftFace face, byte[] body, String token) throws Exception {
    Args args = new Args(body);
    TProtocol in = args.protocol;
    int version = in.readI32();
    String method = in.readString();
    int seqid = in.readI32();
    args.readFields();
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    TProtocol out = new TBinaryProtocol(new TIOStreamTransport(buffer));
    Object result;
    try {
      result = face.call(method, args, token);
    } catch (TSccException e) {
      out.writeMessageBegin(method, TServiceClient.REPLY, seqid);
      out.writeFieldBegin(new TField(TType.STRUCT, 1));
      e.write(out);
      out.writeFieldStop();
      return buffer.toByteArray();
    } catch (UnsupportedOperationException e) {
      out.writeMessageBegin(method, TServiceClient.EXCEPTION, seqid);
      out.writeFieldBegin(new TField(TType.STRING, 1));
      out.writeString("Unknown method " + method);
      out.writeFieldBegin(new TField(TType.I32, 2));
      out.writeI32(1);
      out.writeFieldStop();
      return buffer.toByteArray();
    }
    out.writeMessageBegin(method, TServiceClient.REPLY, seqid);
    if (result != null) {
      writeValue(out, result);
    }
    out.writeFieldStop();
    return buffer.toByteArray();
  }

  private static void writeValue(TProtocol out, Object result) {
    if (result instanceof TBase) {
      out.writeFieldBegin(new TField(TType.STRUCT, 0));
      ((TBase) result).write(out);
    } else if (result instanceof String) {
      out.writeFieldBegin(new TField(TType.STRING, 0));
      out.writeString((String) result);
    } else if (result instanceof Integer) {
      out.writeFieldBegin(new TField(TType.I32, 0));
      out.writeI32((Integer) result);
    } else {
      throw new IllegalArgumentException("cannot write " + result.getClass());
    }
  }

  /** Answers an image the stand-in drew (placeholder icons, captchas) as PNG. */
  static void sendPng(HttpExchange exchange, BufferedImage image) throws IOException {
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    exchange.getResponseHeaders().set("Content-Type", "image/png");
    exchange.sendResponseHeaders(200, png.size());
    OutputStream out = exchange.getResponseBody();
    png.writeTo(out);
    out.close();
  }

  static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buf = new byte[4096];
    for (int n; (n = in.read(buf)) > 0; ) {
      out.write(buf, 0, n);
    }
    return out.toByteArray();
  }

  static Map<String, String> query(String query) {
    Map<String, String> params = new LinkedHashMap<String, String>();
    if (query == null || query.isEmpty()) {
      return params;
    }
    for (String pair : query.split("&")) {
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
    return params;
  }
}
