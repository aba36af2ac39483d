/*
 * Stand-in for the app's real server (https://203.0.113.10:8088/a/ and the other hosts the app names), which can't be had.
 * Written for this project: a small HTTP server on the JDK's HttpServer with Gson, its data in memory, seeded from
 * the JSON files in stubs/server/ (each holds tables of rows, by table name). The app reaches it through the JVM's
 * http(s).proxyHost/http(s).proxyPort: its port is a proxy that hands plain requests to the HTTP server and tunnels a
 * CONNECT to the same endpoints over TLS (the build makes the certificate, target/stub-tls.p12, which the tests' JVM
 * trusts), so every URL the app names arrives here with its full path. Each endpoint does its work on the data; the
 * areas register their endpoints below.
 * Run alone: mvn -B -q test-compile exec:java   (port 8088 or -Dexec.args=PORT)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    /** An endpoint: answers a request with the JSON it sends back. */
    public interface Endpoint {
        JsonElement handle(Req req) throws Exception;
    }

    /** One request: its parameters (query, form or multipart), uploaded files and session user. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        JsonObject user;
        String sessionId, setCookie;

        Req(String path) {
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        /** The signed-in user, or null. */
        public JsonObject user() {
            return user;
        }
    }

    /** Thrown by an endpoint to answer a refusal envelope. */
    public static class Refusal extends RuntimeException {
        final int status;

        public Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** The paths the app sent to its own host (203.0.113.10) in clear, not over TLS. */
    public final List<String> cleartext = new CopyOnWriteArrayList<>();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> served = new ConcurrentHashMap<>();
    private HttpServer http;
    private HttpsServer https;
    private ServerSocket proxy;

    public StubServer() throws IOException {
        for (File f : new File("stubs/server").listFiles((d, n) -> n.endsWith(".json"))) {
            JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> t : seed.entrySet()) {
                for (JsonElement e : t.getValue().getAsJsonArray()) table(t.getKey()).add(e.getAsJsonObject());
            }
        }
        UserApi.register(this);
        AgriApi.register(this);
        FeedApi.register(this);
        CourseApi.register(this);
        ActivityApi.register(this);
        StatsApi.register(this);
        HomeApi.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Starts on 127.0.0.1 (port 0 = a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.http.createContext("/", s::exchange);
        s.http.start();
        s.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        s.https.createContext("/", s::exchange);
        s.https.start();
        s.proxy = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        new Thread(s::accept, "stub-proxy").start();
        return s;
    }

    /** Starts on a free port and points this JVM's HTTP and HTTPS proxies at it, so the app's hosts reach it. */
    public static StubServer startAsProxy() throws IOException {
        StubServer s = start(0);
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(s.port()));
        }
        return s;
    }

    /** The key and certificate (for 203.0.113.10) that the build makes with keytool. */
    private static SSLContext tls() throws IOException {
        try (InputStream in = new FileInputStream("target/stub-tls.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "stubpass".toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, "stubpass".toCharArray());
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            return tls;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private void accept() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                new Thread(() -> route(client)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** A CONNECT is tunnelled to the TLS server; any other request (its head as read) goes on to the plain one. */
    private void route(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b, last = 0; last != 0x0d0a0d0a; last = (last << 8) | b) {
                if ((b = in.read()) < 0) throw new IOException("closed");
                head.write(b);
            }
            boolean connect = head.toString("ISO-8859-1").startsWith("CONNECT ");
            Socket server = new Socket("127.0.0.1", (connect ? https : http).getAddress().getPort());
            OutputStream back = connect ? client.getOutputStream() : server.getOutputStream();
            back.write(connect ? "HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1) : head.toByteArray());
            new Thread(() -> pipe(server, client)).start();
            pipe(client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException ignored) {
            // either side went away
        }
        close(from);
        close(to);
    }

    private static void close(Closeable socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    public int port() {
        return proxy.getLocalPort();
    }

    public void stop() {
        close(proxy);
        http.stop(0);
        https.stop(0);
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row of the table with these values ("key", "value", "key", "value"...), or null. */
    public JsonObject find(String table, String... keyValues) {
        return table(table).stream().filter(r -> IntStream.range(0, keyValues.length / 2).allMatch(i -> r.has(keyValues[2 * i])
                && str(r, keyValues[2 * i]).equals(keyValues[2 * i + 1]))).findFirst().orElse(null);
    }

    /** Keeps an uploaded file and returns the URL (on the app's own host) it is served back at. */
    public String store(String name, byte[] data) {
        String path = "/userfiles/" + UUID.randomUUID().toString().substring(0, 8) + "_" + name;
        served.put(path, data);
        return "https://203.0.113.10:8088" + path;
    }

    /** Keeps the request's uploaded "file" of the signed-in user; answers its URL as the upload beans read it (status/url). */
    JsonObject upload(Req req) {
        requireUser(req);
        byte[] file = req.files.get("file");
        if (file == null) throw new Refusal(1, "请选择文件");
        JsonObject o = ok();
        o.addProperty("url", store(req.fileNames.get("file"), file));
        return o;
    }

    public static JsonObject ok() {
        return ok(JsonNull.INSTANCE);
    }

    /** Done, with this message. */
    static JsonObject message(String message) {
        JsonObject o = ok();
        o.addProperty("message", message);
        return o;
    }

    public static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("message", "成功");
        o.add("data", data);
        return o;
    }

    /** A page of a list: pageNo is 1-based, lastPage tells whether more follow. */
    public static JsonObject page(List<JsonObject> rows, int pageNo, int pageSize) {
        int from = Math.min(rows.size(), Math.max(0, (pageNo - 1) * pageSize));
        JsonObject o = ok(array(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        o.addProperty("pageNo", pageNo);
        o.addProperty("lastPage", from + pageSize >= rows.size());
        return o;
    }

    public static JsonObject list(List<? extends JsonElement> rows) {
        JsonObject o = ok(array(rows));
        o.addProperty("pageNo", 1);
        o.addProperty("lastPage", true);
        return o;
    }

    static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** The rows, the latest value of this key (a date) first. */
    static List<JsonObject> newest(Stream<JsonObject> rows, String key) {
        return rows.sorted(Comparator.comparing((JsonObject r) -> str(r, key)).reversed()).collect(Collectors.toList());
    }

    /** A copy of the row with these keys ("to=from" renames a key). */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k.split("=")[0], row.get(k.substring(k.indexOf('=') + 1)));
        return o;
    }

    /** The key's value as text; "" when it is missing or null. */
    static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    /** The non-empty values of a "|"-joined list. */
    static JsonArray split(String joined) {
        JsonArray a = new JsonArray();
        if (joined != null) Stream.of(joined.split("\\|")).filter(v -> !v.isEmpty()).forEach(a::add);
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** A small picture for the seeds' image names. */
    static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** The signed-in user, or a refusal as the real server gives it. */
    public static JsonObject requireUser(Req req) {
        if (req.user == null) throw new Refusal(1, "请先登录");
        return req.user;
    }

    void signIn(Req req, JsonObject user) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, user);
        req.user = user;
        req.setCookie = "JSESSIONID=" + id + "; Path=/";
    }

    void signOut(Req req) {
        if (req.sessionId != null) sessions.remove(req.sessionId);
        req.user = null;
    }

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!(ex instanceof HttpsExchange) && "203.0.113.10".equals(ex.getRequestURI().getHost())) cleartext.add(path);
        try {
            byte[] file = served.get(path);
            if (file != null) {
                send(ex, 200, "application/octet-stream", file);
                return;
            }
            if (path.startsWith("/a/")) path = path.substring(2);
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(ex, 404, "text/plain", ("no such endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = read(ex, path);
            JsonElement answer;
            try {
                answer = endpoint.handle(req);
            } catch (Refusal r) {
                JsonObject o = new JsonObject();
                o.addProperty("status", r.status);
                o.addProperty("message", r.getMessage());
                answer = o;
            }
            if (req.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", req.setCookie);
            send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    String session(HttpExchange ex) {
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies == null) return null;
        for (String c : cookies.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("JSESSIONID")) return kv[1];
        }
        return null;
    }

    private Req read(HttpExchange ex, String path) throws IOException {
        Req req = new Req(path);
        req.sessionId = session(ex);
        req.user = req.sessionId == null ? null : sessions.get(req.sessionId);
        parseQuery(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req);
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (name == null) continue;
            if (fileName != null) {
                req.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                req.fileNames.put(name, fileName);
            } else {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("Stand-in server on 127.0.0.1:" + s.port()
                + " (point the app's JVM at it with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port()
                + " and the same https.proxyHost/https.proxyPort)");
    }
}
