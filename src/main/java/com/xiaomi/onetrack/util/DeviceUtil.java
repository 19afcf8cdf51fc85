package com.xiaomi.onetrack.util;

import android.content.Context;
import android.os.Build;

import com.xiaomi.onetrack.core.AppContext;

/** Device and app facts for the event header. */
public class DeviceUtil {
    public static String getAndroidId(Context context) {
        return SystemInfo.getAndroidId();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceId() {
        return SystemInfo.getAndroidId();
    }

    /** The id recommendation events carry abroad (an advertising id): this build has no service that gives one. */
    public static String getRecommendId(Context context) {
        return "";
    }

    /** The app's version name. */
    public static String getVersion() {
        try {
            Context context = AppContext.getContext();
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
