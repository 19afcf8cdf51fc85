package com.xiaomi.onetrack.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.SystemProperties;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.xiaomi.onetrack.core.AppContext;

import java.util.Locale;
import java.util.UUID;

/** Facts about the device and system that events and the device report carry. */
public class SystemInfo {
    private static final String SESSION_ID = UUID.randomUUID().toString();

    /** A blank tag means the work that logs under it has lost its strings (see README): that work is skipped. */
    public static boolean isBlank(String tag) {
        return tag == null || tag.trim().isEmpty();
    }

    /** Whether a job that logs under {@code tag} should not run; for now, as {@link #isBlank}. */
    public static boolean shouldSkip(String tag) {
        return isBlank(tag);
    }

    /** One session per process. */
    public static String getSessionId() {
        return SESSION_ID;
    }

    public static String getAndroidId() {
        Context context = AppContext.getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Apps may not read the IMEI since Android 10: empty then, as when the permission is missing. */
    public static String getImei() {
        try {
            Context context = AppContext.getContext();
            TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOs() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getRegion() {
        return Locale.getDefault().getCountry();
    }

    /** The mobile operator the device is on, or empty. */
    public static String getNetwork() {
        try {
            Context context = AppContext.getContext();
            TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String name = tm == null ? null : tm.getNetworkOperatorName();
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** The system build's type (user, userdebug, eng). */
    public static String getModeValue() {
        return Build.TYPE;
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(SystemProperties.get("ro.miui.ui.version.name", ""));
    }

    public static boolean isPad() {
        Context context = AppContext.getContext();
        if (context == null) {
            return false;
        }
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Whether the region comes from the system rather than the app's Configuration: the app's decides. */
    public static boolean useSystemRegion() {
        return false;
    }

    public static boolean isInternationalRegion() {
        return !"CN".equalsIgnoreCase(getRegion());
    }
}
