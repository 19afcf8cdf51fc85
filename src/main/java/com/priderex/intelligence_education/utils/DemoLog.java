package com.priderex.intelligence_education.utils;

import android.util.Log;

/**
 * Logging of the ad screens.
 */
public class DemoLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
