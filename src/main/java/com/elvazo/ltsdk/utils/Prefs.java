package com.elvazo.ltsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvazo.ltsdk.core.AppConstants;

/** The SDK's SharedPreferences; callers read it as either field. */
public final class Prefs {
    private static volatile Prefs instance;

    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    private Prefs(Context context) {
        preferences = context.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
        sharedPreferences = preferences;
    }

    public static Prefs getInstance() {
        if (instance == null) {
            synchronized (Prefs.class) {
                if (instance == null) {
                    instance = new Prefs(AppContext.context);
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Value first, key second, as DeviceInfo calls it. */
    public void putInt(int value, String key) {
        preferences.edit().putInt(key, value).apply();
    }
}
