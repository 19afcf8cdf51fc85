/*
 * Part of the backend stand-in (see BackendServer): the data it holds. Tables of JSON rows loaded from the seed
 * file, plus the sessions and the verify codes it has sent. Every request may change it; nothing is written back.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.live2.impl.LiveStreamService;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();
    /** Singletons of the seed's "config" object: app pages, UI and ad configuration, version info. */
    JsonObject config;
    private final File seed;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store(File seed) throws IOException {
        this.seed = seed;
        load();
    }

    /** Forgets every change, session and code: the store holds the seed file again. */
    public synchronized void reset() throws IOException {
        tables.clear();
        nextIds.clear();
        sessions.clear();
        codes.clear();
        lastCodes.clear();
        V2TIMManager.closeRoomGroups();
        load();
    }

    private void load() throws IOException {
        JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject cfg = root.has("config") ? root.getAsJsonObject("config") : new JsonObject();
        config = cfg;
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement x : e.getValue().getAsJsonArray()) rows.add(x.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
        // the seed's rooms on air are pushed to the streaming service from their anchors' phones, not from this process
        LiveStreamService.stopPushedElsewhere();
        for (JsonObject rec : t("liveRecords"))
            if (Json.is(rec, "liveState", Live.LIVE) && rec.has("streamID")) LiveStreamService.pushedElsewhere(Json.s(rec, "streamID"));
    }

    /** The rows of a table (created empty on first use). */
    synchronized List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject o : t(table)) if (Json.is(o, field, value)) return o;
        return null;
    }

    /** The row, or a 404-style refusal naming what is missing. */
    JsonObject get(String table, String field, Object value) {
        JsonObject o = find(table, field, value);
        if (o == null) throw new Fail(404, "不存在: " + table + " " + value);
        return o;
    }

    /**
     * Adds the row, giving it the next free number in idField. Works and open courses are numbered as one: the app
     * asks for an open course's comments, and opens its recording, by the course's id as a work's.
     */
    synchronized JsonObject insert(String table, String idField, JsonObject row) {
        boolean work = table.equals("opus") || table.equals("courses");
        String key = work ? "opus.opusId" : table + "." + idField;
        int id = nextIds.computeIfAbsent(key, k -> {
            int max = 0;
            for (JsonObject o : t(table)) max = Math.max(max, Json.i(o, idField));
            if (work) for (JsonObject o : t("courses")) max = Math.max(max, Json.i(o, "courseId"));
            if (work) for (JsonObject o : t("opus")) max = Math.max(max, Json.i(o, "opusId"));
            return max + 1;
        });
        nextIds.put(key, id + 1);
        row.addProperty(idField, id);
        t(table).add(row);
        return row;
    }

    synchronized boolean remove(String table, String field, Object value) {
        return t(table).removeIf(o -> Json.is(o, field, value));
    }

    JsonObject config(String key) {
        JsonElement e = config.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    JsonArray configList(String key) {
        JsonElement e = config.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Publishes a new release of the app, as its operator does: /app/check offers it to every other release. */
    public synchronized void publishRelease(String uuid, String resource, String description) {
        JsonObject release = config("appRelease");
        release.getAsJsonArray("releases").add(Json.obj("uuid", uuid, "status", 0));
        release.add("latest", Json.obj("uuid", uuid, "resource", resource, "description", description));
    }

    // ---- sessions and verify codes ----

    synchronized String openSession(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, userId);
        return token;
    }

    synchronized void closeSessions(int userId) {
        sessions.values().removeIf(v -> v == userId);
    }

    synchronized JsonObject userByToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : find("users", "userId", id);
    }

    /** Makes and keeps a new 6-digit code for this phone and purpose; the SMS itself goes nowhere. */
    synchronized String sendCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone + "|" + purpose, code);
        lastCodes.put(phone, code);
        return code;
    }

    /** True once for the code last sent to this phone for this purpose; a used code is gone. */
    synchronized boolean useCode(String phone, String purpose, String code) {
        String key = phone + "|" + purpose;
        if (code == null || !code.equals(codes.get(key))) return false;
        codes.remove(key);
        return true;
    }

    /** What the phone's owner would read in the last SMS: the code sent to it, or null. */
    public synchronized String lastCodeSentTo(String phone) {
        return lastCodes.get(phone);
    }
}
