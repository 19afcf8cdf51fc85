package com.priderex.common.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A device id that stays the same across launches: made once from ANDROID_ID (or at random when
 * there is none) and kept in the app's preferences.
 */
public class UniqueIDUtils {
    private static final String PREFS = "unique_id";
    private static final String KEY = "uuid";
    private static String uniqueID;

    @SuppressLint("HardwareIds")
    public static synchronized String getUniqueID(Context context) {
        if (uniqueID != null) {
            return uniqueID;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String saved = sp.getString(KEY, null);
        if (saved == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null && !androidId.isEmpty() && !"9774d56d682e549c".equals(androidId)) {
                saved = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
            } else {
                saved = UUID.randomUUID().toString();
            }
            sp.edit().putString(KEY, saved).apply();
        }
        uniqueID = saved;
        return uniqueID;
    }
}
