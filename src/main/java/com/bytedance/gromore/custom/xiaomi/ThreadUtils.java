package com.bytedance.gromore.custom.xiaomi;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The adapter's threads: Mimo calls go to the UI thread, the readiness check to a small pool. */
public class ThreadUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "xiaomi-adapter");
        t.setDaemon(true);
        return t;
    });

    /** Runs at once when called on the UI thread, else posts there. */
    public static void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static <T> Future<T> runOnThreadPool(Callable<T> callable) {
        return POOL.submit(callable);
    }
}
