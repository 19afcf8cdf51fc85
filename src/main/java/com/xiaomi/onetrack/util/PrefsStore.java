package com.xiaomi.onetrack.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.onetrack.core.AppContext;

/** OneTrack's saved state in the app's SharedPreferences: the server config, its expiry, the key pair, the ids. */
public class PrefsStore {
    private static final String FILE = "onetrack";
    private static final String CONFIG_JSON = "config_json";
    private static final String EXPIRE_TIME = "config_expire_time";
    private static final String KEY_ID = "key_id";
    private static final String SECRET_CONFIG = "secret_config";
    private static final String SECRET_CONFIG_TIME = "secret_config_time";
    private static final String SYS_ID = "sys_id";
    private static final String SYS_SECRET = "sys_secret";
    private static final String ZONE = "zone";

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static String getString(String key) {
        SharedPreferences p = prefs();
        return p == null ? "" : p.getString(key, "");
    }

    private static void putString(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putString(key, value).apply();
        }
    }

    private static void putLong(String key, long value) {
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putLong(key, value).apply();
        }
    }

    public static String getConfigJson() {
        return getString(CONFIG_JSON);
    }

    public static void saveConfigJson(String json) {
        putString(CONFIG_JSON, json);
    }

    public static long getExpireTime() {
        SharedPreferences p = prefs();
        return p == null ? 0L : p.getLong(EXPIRE_TIME, 0L);
    }

    public static void saveExpireTime(long time) {
        putLong(EXPIRE_TIME, time);
    }

    public static void saveKeyId(String keyId) {
        putString(KEY_ID, keyId);
    }

    /** The key pair from the config server, encrypted with the AndroidKeyStore key (crypto.KeyStoreCipher). */
    public static String getSecretConfig() {
        return getString(SECRET_CONFIG);
    }

    public static void setSecretConfig(String value) {
        putString(SECRET_CONFIG, value);
    }

    public static void setSecretConfigTime(long time) {
        putLong(SECRET_CONFIG_TIME, time);
    }

    public static String getSysId() {
        return getString(SYS_ID);
    }

    public static String getSysSecret() {
        return getString(SYS_SECRET);
    }

    public static String getZone() {
        return getString(ZONE);
    }
}
