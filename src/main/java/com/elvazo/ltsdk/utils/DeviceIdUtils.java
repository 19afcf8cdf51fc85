package com.elvazo.ltsdk.utils;

import java.util.UUID;

/** A random id made once per install and kept in the SDK's preferences. */
public final class DeviceIdUtils {
    private static final String KEY = "deviceId";

    private DeviceIdUtils() {
    }

    public static synchronized String getDeviceId() {
        String id = Prefs.getInstance().preferences.getString(KEY, "");
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            Prefs.getInstance().putString(KEY, id);
        }
        return id;
    }
}
