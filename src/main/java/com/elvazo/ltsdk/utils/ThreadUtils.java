/*
 * Creates a shared background thread pool and a main-thread Handler once, when the class loads,
 * and runs tasks on the main thread either at once or by posting them.
 */
package com.elvazo.ltsdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadUtils {
    public static final ThreadPoolExecutor executor;
    public static final Handler mainHandler;

    static {
        // Core and maximum sizes are equal and at least 16 (8 CPUs give 16, 32 give 32). The queue
        // holds 128 tasks; once it is full, CallerRunsPolicy runs the task on the submitting
        // thread.
        int corePoolSize = Math.max(Runtime.getRuntime().availableProcessors(), 16);
        executor = new ThreadPoolExecutor(corePoolSize, corePoolSize,
                10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(128),
                new ThreadPoolExecutor.CallerRunsPolicy());

        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously before the method returns; on any
        // other thread it is queued and runs later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
