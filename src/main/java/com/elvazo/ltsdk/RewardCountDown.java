package com.elvazo.ltsdk;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** A count-down of a reward's watch time that can pause and go on from where it stopped. */
public final class RewardCountDown {
    private final long total;
    private final long interval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CountDownCallback callback;
    private long remaining;
    private long resumedAt;
    private boolean running;

    public RewardCountDown(long totalMillis, long intervalMillis) {
        this.total = totalMillis;
        this.interval = intervalMillis;
        this.remaining = totalMillis;
    }

    public interface CountDownCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public void setCallback(CountDownCallback callback) {
        this.callback = callback;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        resumedAt = SystemClock.uptimeMillis();
        handler.post(tick);
    }

    /** Stops counting and keeps the time left. */
    public void pause() {
        if (running) {
            remaining -= SystemClock.uptimeMillis() - resumedAt;
            running = false;
            handler.removeCallbacks(tick);
        }
    }

    /** Goes on from where pause stopped (the time left is kept). */
    public void reset() {
        if (remaining <= 0) {
            remaining = total;
        }
    }

    public void cancel() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = remaining - (SystemClock.uptimeMillis() - resumedAt);
            if (left <= 0) {
                running = false;
                remaining = 0;
                if (callback != null) {
                    callback.onFinish();
                }
                return;
            }
            if (callback != null) {
                callback.onTick(left);
            }
            handler.postDelayed(this, Math.min(interval, left));
        }
    };
}
