/*
 * Stand-in for the app's backend: the API host that IntelligenceEduHostConstant.getHost() names (Retrofit
 * interfaces IntelligenceEduApi, IntelligenceEduApiV2, IntelligenceEduApiV3, BookApi, SchoolApi, MyInfoApi,
 * VideoApi, MessageApi and the raw OkHttp calls /app/check, /notice/check, /notice/read, /api/user/notice) and the
 * live host of cn.dalrizo.live.common.Constants. Plain JDK HTTP server; every answer is the app's envelope
 * {code, msg, data}, but GET /files/{id}/{name}, which serves an upload's bytes, GET /upload/..., the operator's
 * pictures in the upload folder beside the seed, and GET /videos/..., the seed's videos in the videos folder beside it
 * (answers name the files of both folders by this server's address). Its store starts from seed.json beside this file and changes with
 * each request.
 * Start: see README ("The backend stand-in").
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Store store;
    private final Router router = new Router();
    private final File seed;

    private BackendServer(int port, File seed) throws IOException {
        this.seed = seed;
        store = new Store(seed);
        Accounts.register(router, store);
        Social.register(router, store);
        Opus.register(router, store);
        Live.register(router, store);
        Books.register(router, store);
        Wallet.register(router, store);
        AppConfig.register(router, store);
        Messages.register(router, store);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on this machine; port 0 picks a free port. */
    public static BackendServer start(int port, File seed) throws IOException {
        return new BackendServer(port, seed);
    }

    /** The seed file beside this source, or the one the system property backend.seed names. */
    public static File defaultSeed() {
        return new File(System.getProperty("backend.seed", "stubs/backend/seed.json"));
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().startsWith("/files/")) {
            serveFile(ex);
            return;
        }
        if (ex.getRequestURI().getPath().startsWith("/upload/") || ex.getRequestURI().getPath().startsWith("/videos/")) {
            serveStatic(ex);
            return;
        }
        JsonObject out;
        try {
            Req req = Req.read(ex, store);
            Router.Match m = router.find(req.path);
            if (m == null) {
                out = envelope(404, "no such path: " + req.path, JsonNull.INSTANCE);
            } else {
                req.pathParams = m.params;
                Object result;
                synchronized (store) {
                    result = m.route.handler.handle(req);
                }
                out = result instanceof Res ? ((Res) result).json : envelope(200, "success", Json.tree(result));
            }
        } catch (Fail f) {
            out = envelope(f.code, f.getMessage(), f.data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = envelope(500, "server error: " + e, JsonNull.INSTANCE);
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        byte[] bytes = GSON.toJson(addresses(out, host == null ? url() : "http://" + host)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** GET /files/{id}/{name}: the bytes of an upload, with its content type. */
    private void serveFile(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        JsonObject row = parts.length > 2 ? store.find("uploads", "id", Json.toInt(parts[2], -1)) : null;
        byte[] bytes = row == null || !row.has("bytes") ? null : java.util.Base64.getDecoder().decode(Json.s(row, "bytes"));
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        String type = Json.s(row, "contentType");
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * A copy of an answer with each path of a file served here (/upload/..., /videos/...) named by this server's address,
     * as a picture or a player opens it.
     */
    static JsonElement addresses(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> o.add(x.getKey(), addresses(x.getValue(), base)));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(addresses(x, base)));
            return a;
        }
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()
                && (e.getAsString().startsWith("/upload/") || e.getAsString().startsWith("/videos/"))
                ? new JsonPrimitive(base + e.getAsString()) : e;
    }

    /**
     * GET /upload/...: the operator's own pictures, kept in the upload folder beside the seed (the customer-service
     * QR code the FAQ and the frozen-account dialog show, /upload/cs/qr_code.jpg; the home banners, /upload/home/; the
     * books' covers, /upload/book/);
     * GET /videos/...: the seed's videos (works, lessons, the home's video link), kept in the videos folder beside it.
     */
    private void serveStatic(HttpExchange ex) throws IOException {
        String folder = ex.getRequestURI().getPath().split("/")[1];
        File root = new File(seed.getAbsoluteFile().getParentFile(), folder);
        File file = new File(root, ex.getRequestURI().getPath().substring(folder.length() + 2));
        if (!file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator) || !file.isFile()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
        ex.getResponseHeaders().set("Content-Type", file.getName().endsWith(".jpg") ? "image/jpeg"
                : file.getName().endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File seed = args.length > 1 ? new File(args[1]) : defaultSeed();
        BackendServer s = start(port, seed);
        List<String> hint = new ArrayList<>();
        hint.add("backend stand-in at " + s.url() + " (seed " + seed + ")");
        hint.add("point the app at it: -Dedu.api.host=" + s.url() + " -Dedu.live.host=" + s.url());
        hint.forEach(System.out::println);
    }
}
