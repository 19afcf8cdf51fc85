package com.xiaomi.onetrack.core;

import android.content.Context;

import com.xiaomi.onetrack.util.SystemInfo;

/** Holds the application context OneTrack works in; {@link #init} is called once by whoever starts OneTrack. */
public class AppContext {
    /** The OneTrack release this module was built from is named nowhere in the code. */
    private static final String SDK_VERSION = "unknown";
    private static volatile Context context;

    public static void init(Context ctx) {
        context = ctx == null ? null : (ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static String getPackageName() {
        return context == null ? "" : context.getPackageName();
    }

    public static String getRegion() {
        return SystemInfo.getRegion();
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }
}
