// Stand-in for the card app's backend: consumer API, uploads, files and H5 pages on 127.0.0.1 over an in-memory store.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Start with {@link #start(int)} (0 = a free port); the app finds it through the system property card.server, and its
 * socket.io endpoint ({@link #socketUrl()}, another free port) through card.socket.
 * Tests: {@link #setOrderPaid(String)} marks an order (or waiting order) paid, {@link #smsCode(String)} reads the
 * code last "sent" to a mobile. Nothing else can set an order paid.
 */
public final class StubServer {
    interface Api {
        Object call(Req r);
    }

    /** Business failure: answered as code 0 with this errorCode. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static StubServer running;
    Store db;
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Api> routes = new HashMap<>();
    private final HttpServer http;
    final SocketEvents live = new SocketEvents();

    private StubServer(int port) throws IOException {
        db = new Store(this);
        AccountRoutes.register(this);
        ShopRoutes.register(this);
        OrderRoutes.register(this);
        MemberRoutes.register(this);
        // Each answer goes out at once: without TCP_NODELAY the body, written after the headers, waits for the client's
        // delayed ACK (about 40 ms), and a larger answer arrives after a smaller one asked for later
        System.setProperty("sun.net.httpserver.nodelay", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static synchronized StubServer start(int port) {
        if (running == null) {
            try {
                running = new StubServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("stub server could not listen on " + port, e);
            }
        }
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String socketUrl() {
        return live.url();
    }

    public static synchronized void stop() {
        if (running != null) running.http.stop(0);
        if (running != null) running.live.stop();
        running = null;
    }

    /** Test hook: back to the seed data (no sessions, carts, orders or uploads). */
    public static void reset() {
        if (running == null) throw new IllegalStateException("the stub server is not running");
        synchronized (running) {
            running.db = new Store(running);
            running.files.clear();
        }
    }

    /** Test hook: the order (order id, waiting order id or trade number) is paid in full. */
    public static void setOrderPaid(String orderId) {
        if (running == null) throw new IllegalStateException("the stub server is not running");
        synchronized (running) {
            running.db.markPaid(orderId);
        }
    }

    /** Test hook: the last verification code sent to this mobile, or null. */
    public static String smsCode(String mobile) {
        if (running == null) throw new IllegalStateException("the stub server is not running");
        synchronized (running) {
            return J.has(running.db.codes, mobile) ? running.db.codes.get(mobile).getAsString() : null;
        }
    }

    /** Registers one handler under "METHOD /path" keys; several paths may follow one method. */
    void on(String spec, Api api) {
        String[] p = spec.split(" +");
        for (int i = 1; i < p.length; i++) routes.put(p[0] + " " + p[i], api);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> params = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), params, false);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, byte[]> parts = new HashMap<>();
            if (type.startsWith("multipart/")) multipart(body, type.substring(type.indexOf("boundary=") + 9), params, parts);
            else if ("POST".equals(method)) parse(new String(body, StandardCharsets.UTF_8), params, true);
            if (path.startsWith("/files/") || path.startsWith("/h5/") || path.startsWith("/hercules/")) {
                synchronized (this) {
                    Pages.serve(this, ex, path, params);
                }
                return;
            }
            Api api = routes.get(method + " " + path);
            if (api == null) api = routes.get("* " + path);
            if (api == null && "POST".equals(method) && path.equals("/upload")) api = q -> q.db.upload(q);
            if (api == null && path.startsWith("/gateway")) api = AccountRoutes::gateway;
            if (api == null && path.startsWith("/qr/")) api = ShopRoutes::scannedUrl;
            if (api == null) {
                send(ex, 404, "text/plain", ("no such endpoint " + method + " " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject env;
            synchronized (this) {
                try {
                    JsonElement data = J.t(api.call(new Req(this, method, path, params, ex.getRequestHeaders().getFirst("sessionId"), parts)));
                    env = J.o("code", 1, "errorCode", "0", "message", "success");
                    env.add("data", data);
                } catch (Fail f) {
                    env = J.o("code", 0, "errorCode", String.valueOf(f.code), "message", f.getMessage());
                    env.add("data", null);
                }
            }
            send(ex, 200, "application/json;charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** k=v pairs; the app appends query values raw, so a '+' there stays a '+'. */
    static void parse(String s, Map<String, String> into, boolean form) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) into.put(decode(kv.substring(0, eq), form), decode(kv.substring(eq + 1), form));
        }
    }

    private static String decode(String s, boolean form) {
        try {
            return URLDecoder.decode(form ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> parts) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            int n = headers.indexOf("name=\"");
            if (n < 0) continue;
            String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
            String value = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            if (headers.contains("filename=")) parts.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            else params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** One request: its parameters and the session it carries. */
    static final class Req {
        final StubServer srv;
        Store db;
        final String method, path;
        final Map<String, String> p;
        final Map<String, byte[]> parts;
        private final String sessionHeader;

        Req(StubServer srv, String method, String path, Map<String, String> p, String sessionHeader, Map<String, byte[]> parts) {
            this.srv = srv;
            this.db = srv.db;
            this.method = method;
            this.path = path;
            this.p = p;
            this.sessionHeader = sessionHeader;
            this.parts = parts;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null || "null".equals(v) ? "" : v;
        }

        /** Required parameter: missing is the app's "bad parameter" error. */
        String need(String k) {
            String v = s(k);
            if (v.isEmpty()) throw new Fail(1001001, "Missing parameter " + k);
            return v;
        }

        int i(String k, int def) {
            try {
                return s(k).isEmpty() ? def : (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return s(k).isEmpty() ? 0 : Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        JsonElement json(String k) {
            return J.parse(s(k));
        }

        /** The signed-in user, or null. */
        JsonObject userOrNull() {
            String id = db.sessionUser(s("token"));
            if (id == null) id = db.sessionUser(sessionHeader);
            return id == null ? null : db.user(id);
        }

        /** The signed-in user; without a live session the app's "login expired" code 4001. */
        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Fail(4001, "Login expired, please sign in again");
            return u;
        }

        JsonObject shop() {
            return db.shop(need("entity_id"));
        }
    }
}
