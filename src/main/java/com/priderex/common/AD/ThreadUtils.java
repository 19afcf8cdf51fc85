package com.priderex.common.AD;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The BeiZi adapter's threads: its SDK calls are handed from a pool thread to the UI thread. */
public class ThreadUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "beizi-adapter");
        t.setDaemon(true);
        return t;
    });

    /** A pool thread posts the runnable to the UI thread; the caller returns at once. */
    public static void runOnUIThreadByThreadPool(Runnable runnable) {
        POOL.execute(() -> new Handler(Looper.getMainLooper()).post(runnable));
    }
}
