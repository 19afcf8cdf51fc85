/* Part of the backend stand-in (see BackendServer): small helpers over Gson trees. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Json {
    private Json() {
    }

    static JsonElement tree(Object o) {
        if (o == null) return JsonNull.INSTANCE;
        if (o instanceof JsonElement) return (JsonElement) o;
        return BackendServer.GSON.toJsonTree(o);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.isEmpty()) return 0;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean is(JsonObject o, String k, Object v) {
        String s = s(o, k);
        return s != null && s.equals(String.valueOf(v));
    }

    static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static List<JsonObject> where(List<JsonObject> rows, Predicate<JsonObject> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    /** Copies these body parameters of the request onto the object, keeping the JSON type the app sent. */
    static JsonObject take(JsonObject into, Req r, String... keys) {
        for (String k : keys) {
            if (r.body.has(k)) into.add(k, r.body.get(k));
            else if (r.param(k) != null) into.addProperty(k, r.param(k));
        }
        return into;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A time kept as now() writes it, in epoch milliseconds (0 for none), as the app's long time fields read it. */
    static long millis(String time) {
        try {
            return time == null ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /**
     * One page of rows, 1-based. The page number is read from pageIndex, pageNum, pageNumber, current or page
     * (the app's callers use each of them) and the size from pageSize or size; the rows are under records.
     */
    static JsonObject page(List<? extends JsonElement> rows, Req r) {
        int page = Math.max(1, toInt(r.any("pageIndex", "pageNum", "pageNumber", "current", "page"), 1));
        int size = Math.max(1, toInt(r.any("pageSize", "size"), 10));
        int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), from + size);
        JsonArray items = arr(rows.subList(from, to));
        int pages = (rows.size() + size - 1) / size;
        return obj("records", items, "total", rows.size(), "size", size, "current", page,
                "pages", pages, "pageNum", page, "pageSize", size, "hasNextPage", page < pages);
    }

    static int toInt(String v, int def) {
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
