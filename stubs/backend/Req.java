/* Part of the backend stand-in (see BackendServer): one parsed request. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Req {
    /** One file part of a multipart request. */
    static final class Upload {
        String field, fileName, contentType;
        byte[] bytes;
    }

    String method, path;
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> headers = new HashMap<>();
    JsonObject body = new JsonObject();
    final List<Upload> files = new ArrayList<>();
    Map<String, String> pathParams = new HashMap<>();
    private Store store;

    static Req read(HttpExchange ex, Store store) throws IOException {
        Req r = new Req();
        r.store = store;
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        ex.getRequestHeaders().forEach((k, v) -> {
            if (!v.isEmpty()) r.headers.put(k.toLowerCase(), v.get(0));
        });
        byte[] raw = BackendServer.readAll(ex.getRequestBody());
        String type = r.headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/")) {
            Multipart.parse(raw, type, r);
        } else if (raw.length > 0) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                r.body = JsonParser.parseString(text).getAsJsonObject();
            } else if (text.contains("=")) {
                Map<String, String> form = new HashMap<>();
                parseForm(text, form);
                form.forEach(r.body::addProperty);
            }
        }
        return r;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** A parameter from the path, the body or the query, in that order; null when absent. */
    String param(String key) {
        if (pathParams.containsKey(key)) return pathParams.get(key);
        JsonElement e = body.get(key);
        if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return query.get(key);
    }

    /** The first of these parameters that is present. */
    String any(String... keys) {
        for (String k : keys) {
            String v = param(k);
            if (v != null) return v;
        }
        return null;
    }

    String str(String key, String def) {
        String v = param(key);
        return v == null ? def : v;
    }

    /** A required parameter: its absence is refused with code 400. */
    String need(String... keys) {
        String v = any(keys);
        if (v == null || v.isEmpty()) throw new Fail(400, "缺少参数: " + keys[0]);
        return v;
    }

    int integer(String key, int def) {
        String v = param(key);
        if (v == null || v.isEmpty()) return def;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail(400, "参数不是数字: " + key);
        }
    }

    String token() {
        return headers.getOrDefault("token", "");
    }

    /** The signed-in user, or null for an anonymous request. */
    JsonObject user() {
        return store.userByToken(token());
    }

    /** The signed-in user; an anonymous request is refused with 401, which sends the app to its login screen. */
    JsonObject me() {
        JsonObject u = user();
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    int myId() {
        return Json.i(me(), "userId");
    }
}
