/*
 * Formats a message and writes it, prefixed with the calling thread's id and name, to LogWriter
 * when file logging is enabled and to logcat under "LTAdSdk-log" when debug mode is on.
 */
package com.elvazo.ltsdk.utils;

import android.util.Log;

import com.command.core.logwriter.LogWriter;
import com.elvazo.ltsdk.cache.log.LogConfig;
import com.elvazo.ltsdk.core.LTAdSdk;

public abstract class SdkLogger {

    public static void writeLog(String fmt, Object... arg) {

        // Formatting always runs, even when both outputs are off, so a bad format string throws
        // here regardless.
        String result = String.format(fmt, arg);
        if (LTAdSdk.isIsWriteLogs() && LogConfig.isWriteLog && LogConfig.logWriter != null){
            LogWriter.getInstance().output("[thread = " + Thread.currentThread().getId() + ":" + Thread.currentThread().getName() + "] " + result);
        }

        if (LTAdSdk.isDebug()) {
            Log.d("LTAdSdk-log", "[thread = " + Thread.currentThread().getId() + ":" + Thread.currentThread().getName() + "] " + result);
        }
    }

}
