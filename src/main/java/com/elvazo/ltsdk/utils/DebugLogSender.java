/*
 * Sends SDK log messages to up to three places: LogWriter file output when file logging is on,
 * logcat when debug mode is on, and a broadcast to the com.elvazo.debug package. Every output is
 * skipped unless that package is installed, which is checked once when the class initializes.
 * debugLog formats its arguments and passes the text to sendLog, which builds the broadcast with
 * buildLogIntent.
 */
package com.elvazo.ltsdk.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.command.core.logwriter.LogWriter;
import com.elvazo.ltsdk.cache.log.LogConfig;
import com.elvazo.ltsdk.core.LTAdSdk;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class DebugLogSender {

    /**
     * Read during class initialization, so AppContext.context must be set before this class is
     * first used; otherwise initialization throws.
     */
    public static final String packageName = AppContext.context.getPackageName();

    /**
     * Evaluated only once, so installing the debug package later has no effect until the process
     * restarts.
     */
    public static final boolean debugInstalled = isDebugInstalled();

    public static final String sdkVersion = "2.4.1";

    /**
     * Besides content, time, package name and version, every extra is a fixed constant.
     */
    public static Intent buildLogIntent(String content, String time) {
        Intent intent = new Intent();
        intent.setAction("com.elvazo.debug.SEND_LOG_WRITE");
        intent.putExtra("type", 0);
        intent.putExtra("content", content);
        intent.putExtra("appName", "Demo");
        intent.putExtra("time", time);
        intent.putExtra("packageName", packageName);
        intent.putExtra("appId", 1);
        intent.putExtra("uid", 1L);
        intent.putExtra("channel", "default");
        intent.putExtra("version", sdkVersion);

        return intent;
    }

    public static void sendLog(String message) {
        try {
            // This return comes first, so without the debug package not even the file or logcat
            // output happens.
            if (!debugInstalled) return;
            if (LTAdSdk.isIsWriteLogs() && LogConfig.isWriteLog && LogConfig.logWriter != null){
                LogWriter.getInstance().output("[thread = " + Thread.currentThread().getId() + ":" + Thread.currentThread().getName() + "] " + message);
            }

            if (LTAdSdk.isDebug()) {
                logDebug(message);
            }

            String messageSend = message;
            // Example: a message of 300,005 chars is sent as its first 300,000 chars, then "...",
            // then "(5)" and a notice.
            if (message != null && message.length() > 300000) {
                messageSend = message.substring(0, 300000) + "..." + "(" + (message.length() - 300000) + ")" + "超出字符限制";
            }

            @SuppressLint("SimpleDateFormat") SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
            Intent intent = buildLogIntent(messageSend, dateFormat.format(new Date(System.currentTimeMillis())));
            // setPackage limits delivery of the broadcast to the debug package alone.
            intent.setPackage("com.elvazo.debug");
            AppContext.context.sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void debugLog(String fmt, Object... arg) {

        // With no arguments the text is passed through unformatted, so a literal % in it cannot
        // make String.format throw.
        if (arg.length == 0) {
            sendLog(fmt);
        } else {
            sendLog(String.format(fmt, arg));
        }
    }

    private static boolean isDebugInstalled() {

        try {
            AppContext.context.getPackageManager().getPackageInfo("com.elvazo.debug", 0);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return false;
    }

    public static void logDebug(String message) {
        Log.d("LTAdSdk-debug", "[thread = " + Thread.currentThread().getId() + "::" + Thread.currentThread().getName() + "] " + message);
    }
}
