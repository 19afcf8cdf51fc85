package com.xiaomi.onetrack.config;

import android.text.TextUtils;

import com.xiaomi.onetrack.util.PrefsStore;

import org.json.JSONObject;

/**
 * Per-event parameters from the saved config (PrefsStore.getConfigJson()): the entry named after the event, and in
 * it the value under the key a caller asks for. The callers' keys are hidden strings, so in this build they find
 * nothing and get their default.
 */
public class ParamStore {
    private static final ParamStore INSTANCE = new ParamStore();

    public static ParamStore getInstance() {
        return INSTANCE;
    }

    private JSONObject entry(String eventName) {
        try {
            String json = PrefsStore.getConfigJson();
            if (TextUtils.isEmpty(json) || eventName == null) {
                return null;
            }
            return new JSONObject(json).optJSONObject(eventName);
        } catch (Exception e) {
            return null;
        }
    }

    /** The object under {@code key} in the event's entry, or null. */
    public JSONObject fetchConfig(String eventName, String channel, String key, int version) {
        JSONObject entry = entry(eventName);
        return entry == null ? null : entry.optJSONObject(key);
    }

    /** The event type (EventInfo.TYPE_*) under {@code key} in the event's entry, else {@code defaultType}. */
    public int getEventType(String eventName, String channel, String key, int defaultType) {
        JSONObject entry = entry(eventName);
        return entry == null ? defaultType : entry.optInt(key, defaultType);
    }
}
