// Stand-in for the app's backend: a small HTTP server (JDK com.sun.net.httpserver + Gson) that answers the
// api host (http://api.example/api/…), the mall host (http://mall.example/api/…), the image hosts
// (img.example, images.example) and the LoL web page host (game.example). The app keeps its host names;
// start() sets http.proxyHost/http.proxyPort so OkHttp and HttpURLConnection send every request here as
// a proxy request (absolute URL in the request line), and requests are routed by host and path.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** A handler of one path; returns the reply's data (or a Reply), or throws Fail. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error answer: status and info in the envelope. */
    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String info) {
            super(info);
            this.status = status;
        }
    }

    /** A success answer with its own info text. */
    static final class Reply {
        final String info;
        final JsonElement data;

        Reply(String info, JsonElement data) {
            this.info = info;
            this.data = data;
        }
    }

    /** A reply outside the envelope (the JSONP text a game web endpoint answers). */
    static final class Raw {
        final String type, body;

        Raw(String type, String body) {
            this.type = type;
            this.body = body;
        }
    }

    /** One request: host, path below /api/, parameters from query and body, uploaded files, headers. */
    static final class Req {
        final String host, path, method;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final Headers headers;

        Req(String host, String path, String method, Headers headers) {
            this.host = host;
            this.path = path;
            this.method = method;
            this.headers = headers;
        }

        /** The trimmed parameter, "" when absent (null values arrive as "" or "null"). */
        String p(String name) {
            String v = params.get(name);
            return v == null || "null".equals(v) ? "" : v.trim();
        }

        int pi(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double pd(String name) {
            try {
                return Double.parseDouble(p(name));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }

        String need(String name, String info) {
            String v = p(name);
            if (v.isEmpty()) {
                throw new Fail(400, info);
            }
            return v;
        }
    }

    /** Paths whose callers read the code==1 / extra.msg form (base.api BaseData, BaseDataList). */
    private static final Set<String> CODE_ONE = new HashSet<>(Arrays.asList(
            "bar/detail", "bar/follow", "match/bar_list", "rooms/detail", "rank/list", "match/sign"));

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static BackendServer instance;
    private static final Map<String, String> lastCodes = new ConcurrentHashMap<>();

    private final HttpServer http;
    final Store store;
    private final Map<String, Handler> api = new HashMap<>();
    private final Map<String, Handler> mall = new HashMap<>();

    private BackendServer() throws IOException {
        store = new Store();
        ApiRoutes.register(api, store);
        MallRoutes.register(mall, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /**
     * Starts the server once on a free loopback port and points the JVM's HTTP proxy at it.
     */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
            System.out.println("[backend] 已启动, 端口 " + instance.port());
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(instance.port()));
        return instance;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        synchronized (BackendServer.class) {
            http.stop(0);
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** Puts the data back to the seed (for tests that need a fresh server). */
    public static void reset() {
        BackendServer s = running();
        if (s != null) {
            synchronized (s.store) {
                s.store.reset();
            }
        }
        lastCodes.clear();
    }

    /** The last SMS code issued for a phone (what a real SMS gateway would have delivered), or null. */
    public static String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /**
     * The profile (nickname, avatar) of the user behind a chat account ("m_" + uid, as login hands it out), as
     * another device's app attaches it to the messages it sends; null when there is no such user.
     */
    public static JsonObject chatUser(String account) {
        BackendServer s = running();
        synchronized (s.store) {
            JsonObject u = s.store.user(account.replaceFirst("^m_", ""));
            return u == null ? null : s.store.userInfo(u, false);
        }
    }

    /** The group whose chat group id this is (its name and icon), as the chat server's member apps know it; or null. */
    public static JsonObject chatGroup(String chatGroupId) {
        BackendServer s = running();
        synchronized (s.store) {
            JsonObject g = s.store.find("groups", "groupId", chatGroupId);
            return g == null ? null : g.deepCopy();
        }
    }

    private static synchronized BackendServer running() {
        return instance;
    }

    static void sendSms(String phone, String code) {
        lastCodes.put(phone, code);
        System.out.println("[backend] 短信验证码 " + phone + ": " + code);
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start();
        System.out.println("[backend] 代理地址 http://127.0.0.1:" + s.port() + " (Ctrl+C 结束)");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- request handling

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = ex.getRequestHeaders().getFirst("Host");
            }
            host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase();
            String path = uri.getRawPath() == null ? "/" : uri.getRawPath().replaceAll("/{2,}", "/");
            path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");

            if (host.startsWith("img") || host.startsWith("images")) {
                serveFile(ex, host, path);
                return;
            }
            if (host.startsWith("game")) {
                sendBytes(ex, 200, "text/html; charset=utf-8", store.lolWebPage(path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Handler> table = host.startsWith("mall") ? mall : host.startsWith("api") ? api : null;
            String sub = path.startsWith("/api/") ? path.substring(5) : null;
            Handler h = table == null || sub == null ? null : table.get(sub.replaceAll("/$", ""));
            if (h == null) {
                sendBytes(ex, 404, "text/plain; charset=utf-8", ("no such path: " + host + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(host, sub.replaceAll("/$", ""), ex.getRequestMethod(), ex.getRequestHeaders());
            parseQuery(uri.getRawQuery(), r.params);
            parseBody(ex, r);

            int status = 200;
            String info = "成功";
            JsonElement data = JsonNull.INSTANCE;
            Object out;
            try {
                synchronized (store) {
                    out = h.handle(r);
                }
                if (out instanceof Raw) {
                    sendBytes(ex, 200, ((Raw) out).type, ((Raw) out).body.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (out instanceof Reply) {
                    info = ((Reply) out).info;
                    out = ((Reply) out).data;
                }
                data = out == null ? JsonNull.INSTANCE : out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out);
            } catch (Fail f) {
                status = f.status;
                info = f.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                info = "服务器错误";
            }
            JsonObject env = new JsonObject();
            env.addProperty("code", CODE_ONE.contains(r.path) ? (status == 200 ? 1 : status) : status);
            env.addProperty("status", status);
            env.addProperty("info", info);
            env.add("data", data);
            env.addProperty("sysTime", System.currentTimeMillis());
            JsonObject extra = new JsonObject();
            extra.addProperty("msg", info);
            env.add("extra", extra);
            sendBytes(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendBytes(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String host, String path) throws IOException {
        byte[] body = store.files.get(path);
        String type = store.fileTypes.get(path);
        if (body == null && path.endsWith(".apk")) {
            body = store.apkFor(path);
            type = "application/vnd.android.package-archive";
        }
        if (body == null && path.matches(".*/[^/.]+(\\.(jpg|jpeg|png))?$")) {
            body = placeholderPng(path);
            type = "image/png";
        }
        if (body == null) {
            sendBytes(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            sendBytes(ex, 200, type == null ? "application/octet-stream" : type, body);
        }
    }

    /** A small image for paths nobody uploaded, coloured from the path so each picture differs. */
    private static byte[] placeholderPng(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0xffffff | 0x404040;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, (x / 8 + y / 8) % 2 == 0 ? rgb : rgb ^ 0x202020);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void sendBytes(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (Exception e) {
                // a malformed pair is left out
            }
        }
    }

    private static void parseBody(HttpExchange ex, Req r) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0 || type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            parseMultipart(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), r);
        }
    }

    /** Splits a multipart body at the boundary; parts with a filename become files, the rest fields. */
    private static void parseMultipart(byte[] body, byte[] boundary, Req r) {
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int next = indexOf(body, boundary, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2; // CRLF before the next boundary
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, dataEnd));
                String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    r.files.put(name, data);
                    r.fileNames.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
                } else {
                    r.params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
