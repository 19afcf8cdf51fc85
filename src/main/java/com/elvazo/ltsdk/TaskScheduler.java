package com.elvazo.ltsdk;

import android.os.Handler;
import android.os.Looper;

/** Runs a task on the main thread after a delay. */
public final class TaskScheduler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskScheduler() {
    }

    public interface ScheduledTask {
        void run();
    }

    /** A task that reports how it ran: callback(null), or the exception it met. */
    public abstract static class TaskCallback implements ScheduledTask {
        @Override
        public final void run() {
            callback(null);
        }

        public abstract void callback(Exception error);
    }

    public static void schedule(ScheduledTask task, long delayMs) {
        MAIN.postDelayed(task::run, delayMs);
    }
}
