package com.elvazo.ltsdk;

import android.util.Log;

/** Log lines of the SDK's view and lifecycle code, shown in debug mode. */
public final class AdLogger {
    private static final String TAG = "LTAdSdk-ad";

    private AdLogger() {
    }

    public static void info(String message) {
        if (com.elvazo.ltsdk.core.LTAdSdk.isDebug()) {
            Log.i(TAG, message);
        }
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void error(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
