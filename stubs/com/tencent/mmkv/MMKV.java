/* Stand-in for MMKV (com.tencent:mmkv): the served AAR keeps its data through a native library that does not load on
 * a JVM (checked under Robolectric: UnsatisfiedLinkError, then "Fail to create an MMKV instance in JNI"). This
 * key-value store keeps the same data in a SharedPreferences file of the context given to initialize(), named
 * "mmkv.<id>". As with MMKV, initialize(Context) must be called (in the Application) before defaultMMKV(). */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Map;
import java.util.Set;

public class MMKV {
    private static final String DEFAULT_ID = "DefaultMMKV";
    private static volatile Context context;
    private static volatile MMKV defaultInstance;

    private final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    /** Starts MMKV for the app; returns its root folder. */
    public static String initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            synchronized (MMKV.class) {
                if (defaultInstance == null) {
                    defaultInstance = new MMKV(context.getSharedPreferences("mmkv." + DEFAULT_ID, Context.MODE_PRIVATE));
                }
            }
        }
        return defaultInstance;
    }

    /** Copies every entry of the given preferences in; returns how many. */
    @SuppressWarnings("unchecked")
    public int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        SharedPreferences.Editor editor = store.edit();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key, (Set<String>) value);
            }
        }
        editor.commit();
        return all.size();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return store.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    /** Writes at once, as MMKV does. */
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = store.edit().putBoolean(key, value);
        editor.commit();
        return editor;
    }

    public SharedPreferences.Editor edit() {
        return store.edit();
    }
}
