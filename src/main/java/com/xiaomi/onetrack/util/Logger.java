package com.xiaomi.onetrack.util;

import android.util.Log;

/** OneTrack's log: everything goes to android.util.Log. The switches are off unless the app turns them on. */
public class Logger {
    /** In DEBUG, misuse (an OAID read on the main thread) throws instead of being logged. */
    public static boolean DEBUG = false;
    /** Puts the debug flag into each event. */
    public static boolean debugMode = false;
    /** Logs the queue's size after each change. */
    public static boolean debugEnabled = false;
    /** Logs whether the key pair is loaded. */
    public static boolean logEnabled = false;

    public static String buildTag(String tag) {
        return "OneTrack-" + tag;
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debugException(String tag, String msg, Throwable e) {
        Log.d(tag, msg, e);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static void errorException(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
