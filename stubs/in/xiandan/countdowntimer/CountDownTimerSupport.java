/* Stand-in for the CountDownTimerSupport library (in.xiandan.countdowntimer, not on Maven Central): a countdown
 * of millisInFuture that ticks every countDownInterval on the main thread and then finishes; reset() stops it
 * (telling onCancel) and puts the whole time back, so the next start() counts from the beginning. */
package in.xiandan.countdowntimer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class CountDownTimerSupport {
    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountDownTimerListener listener;
    private long endAt;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = endAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            if (listener != null) {
                listener.onTick(left);
            }
            handler.postDelayed(this, Math.min(countDownInterval, left));
        }
    };

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.listener = listener;
    }

    /** Starts counting down from the whole time; does nothing while already running. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        endAt = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
    }

    /** Stops a running countdown (telling onCancel); the next start() counts the whole time again. */
    public void reset() {
        handler.removeCallbacks(tick);
        if (running) {
            running = false;
            if (listener != null) {
                listener.onCancel();
            }
        }
    }
}
