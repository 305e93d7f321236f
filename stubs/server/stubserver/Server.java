package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The replacement REST server: one HTTPS listener on 127.0.0.1 for all the app's hosts, routing by path only.
 * Areas add their routes with {@link #on}; a route ending in "/*" takes one more path segment (e.g. a page).
 */
public final class Server {
    public static final int PAGE_SIZE = 6;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static Server running;

    private final HttpsServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> routes = new HashMap<>();

    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    /** One uploaded file part. */
    public static final class Part {
        public String name, filename, type;
        public byte[] data;
    }

    /** A body that is sent as is (stored uploads). */
    public static final class Raw {
        final String type;
        final byte[] data;

        public Raw(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    /** What a handler sees: path segments, query + form + multipart fields + top-level JSON values, files, token. */
    public static final class Request {
        public final String method, path, host, token;
        public final String[] seg;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final List<Part> files = new ArrayList<>();
        public JsonElement json;

        Request(String method, String path, String host, String token) {
            this.method = method;
            this.path = path;
            this.host = host;
            this.token = token == null ? "" : token.trim();
            this.seg = path.replaceAll("^/+|/+$", "").split("/");
        }

        public boolean has(String k) {
            return params.containsKey(k);
        }

        /** The parameter, "" when absent. */
        public String p(String k) {
            String v = params.get(k);
            return v == null ? "" : v;
        }

        /** The trailing path segment as a 1-based page. */
        public int page() {
            try {
                return Math.max(1, Integer.parseInt(seg[seg.length - 1]));
            } catch (NumberFormatException e) {
                return 1;
            }
        }
    }

    private Server(int port) throws Exception {
        http = HttpsServer.create(new InetSocketAddress(System.getProperty("stubserver.bind", "127.0.0.1"), port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(tls()));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        on("/uploads/*", r -> {
            Part f = Store.uploads.get(r.seg[r.seg.length - 1]);
            return f == null ? null : new Raw(f.type, f.data);
        });
        on("/core/api/Upload/upload", Server::upload);
    }

    /** Starts the server on 127.0.0.1:port with fresh state from the seed; returns the one already running. */
    public static synchronized Server start(int port) {
        if (running != null) {
            return running;
        }
        try {
            Store.load();
            Server s = new Server(port);
            LoginApi.register(s);
            HomeApi.register(s);
            CartApi.register(s);
            OrderApi.register(s);
            AccountApi.register(s);
            MomentsApi.register(s);
            s.http.start();
            running = s;
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("stub server failed to start on port " + port, e);
        }
    }

    public synchronized void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (Server.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        start(port);
        System.out.println("stub server on https://127.0.0.1:" + port);
    }

    /** Adds a route; a path ending in "/*" matches that path plus one more segment. */
    public void on(String path, Handler h) {
        routes.put(path, h);
    }

    public static Map<String, Object> ok(String msg, Object data) {
        return map("code", 200, "msg", msg, "data", data);
    }

    public static Map<String, Object> fail(int code, String msg) {
        return map("code", code, "msg", msg);
    }

    /** {"page":{"cur_page":cur},key:[the cur-th slice of all]}; past the end the slice is empty. */
    public static Map<String, Object> page(int cur, String key, List<?> all) {
        int from = Math.min(all.size(), (cur - 1) * PAGE_SIZE);
        return map("page", map("cur_page", cur), key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE))));
    }

    /** An ordered map from key, value pairs. */
    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static SSLContext tls() throws Exception {
        char[] pw = System.getProperty("stubserver.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stubserver.keystore", "target/stub-tls/server.p12"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** Stores the first file part and answers its URL, as UploadBean {"status":1,"result":url}. */
    private static Object upload(Request r) {
        if (r.files.isEmpty()) {
            return map("status", 0, "result", "");
        }
        Part f = r.files.get(0);
        String ext = f.filename != null && f.filename.contains(".") ? f.filename.substring(f.filename.lastIndexOf('.')) : "";
        String id = (Store.uploads.size() + 1) + "-" + Long.toString(System.nanoTime(), 36) + ext;
        Store.uploads.put(id, f);
        return map("status", 1, "result", "https://" + r.host + "/uploads/" + id);
    }

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            Handler h = routes.get(path);
            if (h == null && path.lastIndexOf('/') > 0) {
                h = routes.get(path.substring(0, path.lastIndexOf('/')) + "/*");
            }
            Object out = null;
            if (h != null) {
                String host = ex.getRequestHeaders().getFirst("Host");
                Request r = new Request(ex.getRequestMethod(), path, host == null ? "www.api-host.example" : host,
                        ex.getRequestHeaders().getFirst("Token"));
                parse(r, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Content-Type"),
                        ex.getRequestBody().readAllBytes());
                synchronized (Store.class) {
                    out = h.handle(r);
                }
            }
            if (out == null) {
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(fail(404, "not found: " + path)).getBytes(StandardCharsets.UTF_8));
            } else if (out instanceof Raw) {
                send(ex, 200, ((Raw) out).type, ((Raw) out).data);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json; charset=utf-8", GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    static void parse(Request r, String query, String type, byte[] body) {
        form(query, r.params);
        String t = type == null ? "" : type.toLowerCase();
        if (t.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                multipart(body, m.group(1), r);
            }
        } else if (t.contains("json") || (!t.contains("form") && body.length > 0 && (body[0] == '{' || body[0] == '['))) {
            r.json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (r.json.isJsonObject()) {
                r.json.getAsJsonObject().entrySet().forEach(e -> {
                    if (e.getValue().isJsonPrimitive()) {
                        r.params.put(e.getKey(), e.getValue().getAsString());
                    }
                });
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            if (!k.isEmpty()) {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void multipart(byte[] b, String boundary, Request r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(b, delim, 0);
        while (i >= 0) {
            int start = i + delim.length + 2;
            int next = indexOf(b, delim, start);
            int headEnd = indexOf(b, crlf2, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "(?:^|[;\\s])name"), filename = attr(head, "filename");
            if (filename == null) {
                r.params.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Part p = new Part();
                p.name = name;
                p.filename = filename;
                Matcher m = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
                p.type = m.find() ? m.group(1) : "application/octet-stream";
                p.data = data;
                r.files.add(p);
            }
            i = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile(key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (b[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
