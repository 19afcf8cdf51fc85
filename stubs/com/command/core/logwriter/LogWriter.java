// Stand-in for the log-writer library com.command.core.logwriter (not served): output() writes the line to logcat.
package com.command.core.logwriter;

import android.util.Log;

public final class LogWriter {
    private static final LogWriter INSTANCE = new LogWriter();

    public static LogWriter getInstance() {
        return INSTANCE;
    }

    public void output(String msg) {
        Log.i("LogWriter", msg);
    }

    public void output(String tag, String msg) {
        Log.i(tag, msg);
    }
}
