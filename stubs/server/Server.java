// Stand-in for the app's REST backend (app.example API, images.example, backend.example balance): in-memory state, reached through http.proxyHost.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.jy.empty.utils.UUIDUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class Server {
    static final String BASE = "/service/user/client/";
    static final String IMAGES = "http://images.example/app/user/client/";
    static final Gson GSON = new Gson();
    static Store db;
    private static HttpServer http;
    private static ExecutorService pool;
    private static final List<Route> ROUTES = new ArrayList<>();
    private static final Random RANDOM = new Random();
    private static byte[] placeholder;

    interface Handler {
        Object run(Req q) throws Exception;
    }

    /** A JSON answer with a non-zero statusCode. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String info) {
            super(info);
            this.code = code;
        }
    }

    /** An answer with a non-200 HTTP status. */
    static class Http extends RuntimeException {
        final int status;

        Http(int status) {
            this.status = status;
        }
    }

    static class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.handler = handler;
        }
    }

    /** One API request: path variables, JSON body and the caller's headers. */
    static class Req {
        final Map<String, String> p = new HashMap<>();
        JsonObject b = new JsonObject();
        HttpExchange ex;

        String s(String name) {
            return p.get(name);
        }

        int i(String name) {
            return Integer.parseInt(p.get(name).trim());
        }

        String bs(String name) {
            return b.has(name) && !b.get(name).isJsonNull() ? b.get(name).getAsString() : null;
        }

        int bi(String name) {
            return b.has(name) && !b.get(name).isJsonNull() ? b.get(name).getAsInt() : 0;
        }

        long bl(String name) {
            return b.has(name) && !b.get(name).isJsonNull() ? b.get(name).getAsLong() : 0;
        }

        double bd(String name) {
            return b.has(name) && !b.get(name).isJsonNull() ? b.get(name).getAsDouble() : 0;
        }

        /** The user owning the Authorization token whose sign matches the stored password; else HTTP 401. */
        Store.User me() {
            String token = ex.getRequestHeaders().getFirst("Authorization");
            Store.User u = token == null ? null : db.byToken(token);
            if (u == null || !UUIDUtils.getUUID(u.password).equals(ex.getRequestHeaders().getFirst("Content-Signature"))) {
                throw new Http(401);
            }
            return u;
        }

        /** me(), which must also be the user named by the path variable. */
        Store.User me(String var) {
            Store.User u = me();
            if (u.id != i(var)) throw new Fail(4001, "请求参数错误");
            return u;
        }

        /** The existing user named by a path variable. */
        Store.User user(String var) {
            return db.user(i(var));
        }
    }

    static void get(String pattern, Handler h) {
        ROUTES.add(new Route("GET", pattern, h));
    }

    static void post(String pattern, Handler h) {
        ROUTES.add(new Route("POST", pattern, h));
    }

    static void put(String pattern, Handler h) {
        ROUTES.add(new Route("PUT", pattern, h));
    }

    static void delete(String pattern, Handler h) {
        ROUTES.add(new Route("DELETE", pattern, h));
    }

    static {
        Accounts.routes();
        Skills.routes();
        Social.routes();
        Trade.routes();
    }

    /** A JSON object of the given name/value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A success answer with the given name/value pairs. */
    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = m("statusCode", 0, "statusInfo", "请求成功");
        m.putAll(m(kv));
        return m;
    }

    /** Starts a fresh server with a fresh state on the port (0 = any free port) and returns the bound port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        System.setProperty("java.awt.headless", "true");
        db = new Store();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", Server::handle);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
        return http.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdown();
            http = null;
        }
    }

    /** Points this JVM's plain-HTTP traffic (OkHttp, HttpURLConnection) at the server on the port. */
    public static void useProxy(int port) {
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.clearProperty("http.nonProxyHosts");
    }

    /** The code drawn on the latest image captcha. */
    public static String lastCaptcha() {
        synchronized (db) {
            return db.lastCaptcha;
        }
    }

    /** The id of the user registered with the phone, or 0. */
    public static int userId(String phone) {
        synchronized (db) {
            Store.User u = db.byPhone(phone);
            return u == null ? 0 : u.id;
        }
    }

    /** The device (push) token that the user's latest login sent. */
    public static String clientUid(String phone) {
        synchronized (db) {
            return db.byPhone(phone).clientUid;
        }
    }

    /** A user's wallet balance in yuan. */
    public static double balance(int userId) {
        synchronized (db) {
            return db.user(userId).balance;
        }
    }

    /** The newest order's stored fields (id, state, paid, total, duration, orderTime, address, remark, reason, review). */
    public static JsonObject lastOrder() {
        synchronized (db) {
            Store.Order last = null;
            for (Store.Order o : db.orders.values()) last = o;
            return GSON.toJsonTree(last).getAsJsonObject();
        }
    }

    /** A user's last reported location, as "latitude,longitude,city". */
    public static String location(int userId) {
        synchronized (db) {
            Store.User u = db.user(userId);
            return u.lat + "," + u.lng + "," + u.city;
        }
    }

    /** A user's skills as the JSON list the app gets from skill/user/{userId}/skills. */
    public static String skills(int userId) {
        synchronized (db) {
            return GSON.toJson(Skills.skills(userId));
        }
    }

    /** Publishes a newer app version code: the version check then answers that an update exists. */
    public static void publishVersion(int versionCode) {
        synchronized (db) {
            db.seed.addProperty("appVersion", versionCode);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8089")));
        System.out.println("server listening on localhost:" + port);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host")).split(":")[0];
            String path = uri.getRawPath();
            byte[] in = readAll(ex.getRequestBody());
            synchronized (db) {
                if ("images.example".equals(host)) {
                    image(ex, path, in);
                } else if (path.startsWith("/kong1/user/balance/balance/user/")) {
                    json(ex, 200, ok("balance", db.user(Integer.parseInt(path.split("/")[6])).balance));
                } else if (path.startsWith("/api/api/user/balance/version/")) {
                    boolean newer = Integer.parseInt(path.split("/")[6]) < db.seed.get("appVersion").getAsInt();
                    json(ex, 200, newer ? ok() : fail(1, "已是最新版本"));
                } else if (path.equals("/api/system/app/download")) {
                    // Only a line of text naming the version is sent under the Android package
                    // type, whereas the real download serves an installable package.
                    send(ex, 200, "application/vnd.android.package-archive", ("app version " + db.seed.get("appVersion")).getBytes(StandardCharsets.UTF_8));
                } else if (path.equals(BASE + "image/verifyCode")) {
                    send(ex, 200, "image/png", captcha());
                } else if (path.startsWith(BASE)) {
                    api(ex, path.substring(BASE.length()), in);
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", new byte[0]);
        }
    }

    private static void api(HttpExchange ex, String rel, byte[] in) throws IOException {
        String[] parts = rel.split("/");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = URLDecoder.decode(parts[i].replace("+", "%2B"), "UTF-8").trim();
        }
        for (Route r : ROUTES) {
            if (!r.method.equals(ex.getRequestMethod()) || r.parts.length != parts.length) continue;
            Req q = new Req();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (r.parts[i].startsWith("{")) q.p.put(r.parts[i].substring(1, r.parts[i].length() - 1), parts[i]);
                else match = r.parts[i].equals(parts[i]);
            }
            if (!match) continue;
            q.ex = ex;
            String body = new String(in, StandardCharsets.UTF_8).trim();
            try {
                if (body.startsWith("{")) q.b = new JsonParser().parse(body).getAsJsonObject();
                json(ex, 200, r.handler.run(q));
            } catch (Fail f) {
                json(ex, 200, fail(f.code, f.getMessage()));
            } catch (Http h) {
                json(ex, h.status, fail(h.status, "token失效，或在其他设备登录，请重新登录"));
            } catch (IllegalArgumentException | IllegalStateException | UnsupportedOperationException | NullPointerException
                    | JsonParseException e) {
                json(ex, 200, fail(4001, "请求参数错误"));
            } catch (Exception e) {
                e.printStackTrace();
                json(ex, 200, fail(4017, "服务器出错，请稍后重试"));
            }
            return;
        }
        send(ex, 404, "text/plain", new byte[0]);
    }

    private static Map<String, Object> fail(int code, String info) {
        return m("statusCode", code, "statusInfo", info);
    }

    /** images.example: PUT/POST stores the raw bytes under the path, GET serves them or a placeholder PNG. */
    private static void image(HttpExchange ex, String path, byte[] in) throws IOException {
        String method = ex.getRequestMethod();
        if (method.equals("PUT") || method.equals("POST")) {
            db.images.put(path, in);
            send(ex, 200, "text/plain", new byte[0]);
        } else {
            byte[] data = db.images.get(path);
            if (data == null) {
                // A missing image gets a 16x16 light grey PNG with status 200 rather than a
                // not-found answer.
                if (placeholder == null) placeholder = png(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), Color.LIGHT_GRAY);
                data = placeholder;
            }
            send(ex, 200, data == placeholder ? "image/png" : "application/octet-stream", data);
        }
    }

    /** A new 4-digit captcha, kept as valid, drawn as seven-segment digits (no fonts needed headless). */
    private static byte[] captcha() throws IOException {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        db.lastCaptcha = code;
        db.captchas.add(code);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setStroke(new BasicStroke(3));
        // segments a..g of each digit, as bits
        int[] segs = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] lines = {{0, 0, 1, 0}, {1, 0, 1, 1}, {1, 1, 1, 2}, {0, 2, 1, 2}, {0, 1, 0, 2}, {0, 0, 0, 1}, {0, 1, 1, 1}};
        for (int d = 0; d < 4; d++) {
            int bits = segs[code.charAt(d) - '0'];
            for (int s = 0; s < 7; s++) {
                if ((bits >> s & 1) == 0) continue;
                int[] l = lines[s];
                g.drawLine(12 + d * 22 + l[0] * 12, 6 + l[1] * 14, 12 + d * 22 + l[2] * 12, 6 + l[3] * 14);
            }
        }
        g.dispose();
        return png(img, null);
    }

    private static byte[] png(BufferedImage img, Color fill) throws IOException {
        if (fill != null) {
            Graphics2D g = img.createGraphics();
            g.setColor(fill);
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
