package com.xiaomi.onetrack.db.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The one worker thread that runs the event database's writes and trims, in order. */
public class Scheduler {
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "onetrack-db");
        t.setDaemon(true);
        return t;
    });

    public static void post(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        EXECUTOR.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
