package com.elvazo.ltsdk.cache.log;

import com.command.core.logwriter.LogWriter;

/** File logging settings, set by LTAdSdk.init. */
public final class LogConfig {
    public static boolean enabled;
    public static String logPath;
    public static boolean isWriteLog;
    public static LogWriter logWriter;

    private LogConfig() {
    }
}
