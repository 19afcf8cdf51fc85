/*
 * Holds one lazily created scheduler with a single HandlerThread whose UploadHandler calls
 * EventUploader.uploadEvents for every message. Message what values serve as ids. enqueue removes
 * pending messages with the same id before posting, so each id has at most one pending upload.
 * triggerNow posts id 0 with a RetryPolicy delay only when none is pending. scheduleUpload(true)
 * replaces any pending id-0 message with one due in 1 s.
 */
package com.xiaomi.onetrack.schedule;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.onetrack.config.RetryPolicy;
import com.xiaomi.onetrack.util.Logger;

import ijiami_1011.s.s.s;

/**
 * 上传调度器：单例 + 单线程 HandlerThread。
 */
public class UploadScheduler {

    private final static String logTag = s.d(new byte[]{}, "");

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built scheduler.
     */
    private static volatile UploadScheduler instance;

    public static final class UploadHandler extends Handler {
        public UploadHandler(Looper looper) {
            super(looper);
        }

        public static void sendDelayed(UploadHandler handler, int what, long delayMillis) {
            handler.enqueue(what, delayMillis);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String logMsg = s.d(new byte[]{}, "") + msg.what;
            Logger.d(s.d(new byte[]{}, ""), logMsg);
            // This runs on the handler thread. The id only reaches the log, and every message
            // triggers the same upload.
            EventUploader.uploadEvents();
        }

        public void postIfAbsent(int id) {
            if (!hasMessages(id)) {
                // The delay comes from RetryPolicy for this id. A pending message keeps its own
                // timer.
                long deltaTime = RetryPolicy.getDelay(id);
                String message = s.d(new byte[]{}, "") + id + s.d(new byte[]{}, "") + deltaTime;
                Logger.d(s.d(new byte[]{}, ""), message);
                enqueue(id, deltaTime);
            } else {
                String message = s.d(new byte[]{}, "") + id;
                Logger.d(s.d(new byte[]{}, ""), message);
            }
        }

        private void enqueue(int id, long deltaTime) {
            // Removing pending messages first means a new enqueue restarts the timer for that id.
            removeMessages(id);
            String debugMessage = s.d(new byte[]{}, "") + id + s.d(new byte[]{}, "") + deltaTime;
            Logger.d(s.d(new byte[]{}, ""), debugMessage);
            sendEmptyMessageDelayed(id, deltaTime);
        }
    }

    private UploadHandler handler;

    private UploadScheduler() {
        // The thread is started before getLooper, which waits until the looper exists.
        HandlerThread thread = new HandlerThread(s.d(new byte[]{}, ""));
        thread.start();
        handler = new UploadHandler(thread.getLooper());
    }

    public static UploadScheduler getInstance() {
        if (instance == null) {
            synchronized (UploadScheduler.class) {
                if (instance == null) {
                    instance = new UploadScheduler();
                }
            }
        }
        return instance;
    }

    public void triggerNow() {
        handler.postIfAbsent(0);
    }

    public void scheduleUpload(boolean immediate) {
        if (!immediate) {
            // false does nothing, and no upload is scheduled.
            return;
        }
        UploadHandler uploadHandler = this.handler;
        if (uploadHandler != null) {
            UploadHandler.sendDelayed(uploadHandler, 0, 1000L);
        }
    }
}
