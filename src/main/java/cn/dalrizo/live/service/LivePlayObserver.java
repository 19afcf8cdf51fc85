/*
 * Relays Tencent live player events to one replaceable PlayerListener. The V2TXLivePlayerObserver
 * overrides at the bottom pass each event straight to that listener on the thread the player calls
 * from, dropping the player argument. The inner PlayerCallback exposes the same events as a
 * PlayerListener, but each of its methods posts to the main looper and forwards from there. Both
 * paths read the listener held by the single PlayerCallback, so setPlayerCallback redirects both
 * at once, and passing null silences both.
 */
package cn.dalrizo.live.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;

public class LivePlayObserver extends V2TXLivePlayerObserver {

    private static final String TAG = "LivePlayObserver";

    private Context       mContext;
    private Handler       mHandler;
    private PlayerCallback mPlayerCallback;

    public LivePlayObserver(Context context) {
        // Keeps only the application context, so the passed Context (an Activity, say) is not
        // held; the Handler is bound to the main looper.
        mContext = context.getApplicationContext();
        mHandler = new Handler(mContext.getMainLooper());
        // Starts with no listener, so events are dropped until setPlayerCallback is called.
        mPlayerCallback = new PlayerCallback(null);
    }

    public void setPlayerCallback(PlayerListener listener) {
        // Swaps the listener inside the existing PlayerCallback instead of replacing it, so both
        // forwarding paths see the change.
        mPlayerCallback.setListener(listener);
    }

    /**
     * Wraps a PlayerListener so that each call becomes a Runnable for runOnHandlerThread. The
     * listener then runs on the main thread, in posting order.
     */
    private class PlayerCallback implements PlayerListener {

        private PlayerListener mListener;

        public PlayerCallback(PlayerListener listener) {
            this.mListener = listener;
        }

        public void setListener(PlayerListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onWarning(final int code, final String msg, final Bundle extraInfo) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the Runnable runs, not when it is posted. A
                    // listener set in between still gets the event, and one cleared to null drops
                    // it.
                    if (mListener != null) {
                        mListener.onWarning(code, msg, extraInfo);
                    }
                }
            });
        }

        @Override
        public void onVideoPlayStatusUpdate(final V2TXLiveDef.V2TXLivePlayStatus status, final V2TXLiveDef.V2TXLiveStatusChangeReason reason, final Bundle extraInfo) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onVideoPlayStatusUpdate(status, reason, extraInfo);
                    }
                }
            });
        }

        @Override
        public void onAudioPlayStatusUpdate(final V2TXLiveDef.V2TXLivePlayStatus status, final V2TXLiveDef.V2TXLiveStatusChangeReason reason, final Bundle extraInfo) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onAudioPlayStatusUpdate(status, reason, extraInfo);
                    }
                }
            });
        }

        @Override
        public void onPlayoutVolumeUpdate(final int volume) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onPlayoutVolumeUpdate(volume);
                    }
                }
            });
        }

        @Override
        public void onStatisticsUpdate(final V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onStatisticsUpdate(statistics);
                    }
                }
            });
        }

        @Override
        public void onError(final int code, final String msg, final Bundle extraInfo) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onError(code, msg, extraInfo);
                    }
                }
            });
        }

        @Override
        public void onSnapshotComplete(final Bitmap bitmap) {
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        // The Bitmap is handed on as the same object, not copied.
                        mListener.onSnapshotComplete(bitmap);
                    }
                }
            });
        }

        @Override
        public void onRenderVideoFrame(final V2TXLiveDef.V2TXLiveVideoFrame videoFrame) {
            // Posts one main-thread message per frame, so the frame rate sets the message rate.
            runOnHandlerThread(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onRenderVideoFrame(videoFrame);
                    }
                }
            });
        }
    }

    /**
     * The same events as V2TXLivePlayerObserver without the player argument; PlayerCallback and
     * the app's own listener implement it.
     */
    public interface PlayerListener {
        /**
         * 拉流相关的警告回调
         */
        void onWarning(int code, String msg, Bundle extraInfo);

        /**
         * 拉流相关的错误回调
         */
        void onError(int code, String msg, Bundle extraInfo);

        /**
         * 视频播放状态发生变化
         */
        void onVideoPlayStatusUpdate(V2TXLiveDef.V2TXLivePlayStatus status, V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo);

        /**
         * 音频播放状态发生变化
         */
        void onAudioPlayStatusUpdate(V2TXLiveDef.V2TXLivePlayStatus status, V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo);

        /**
         * 截图完成回调
         */
        void onSnapshotComplete(Bitmap image);

        /**
         * 视频帧回调，拉流播放时监听到视频画面帧，每一帧回调此接口
         */
        void onRenderVideoFrame(V2TXLiveDef.V2TXLiveVideoFrame videoFrame);

        /**
         * 当前音量的回调
         */
        void onPlayoutVolumeUpdate(int volume);

        /**
         * 统计数据发生更新
         */
        void onStatisticsUpdate(V2TXLiveDef.V2TXLivePlayerStatistics statistics);
    }

    /**
     * Posts to the main-looper Handler made in the constructor, and posted Runnables run later in
     * posting order. The null branch only logs and discards the Runnable.
     */
    public void runOnHandlerThread(Runnable runnable) {
        Handler handler = mHandler;
        if (handler != null) {
            handler.post(runnable);
        } else {
            Log.e(TAG, "runOnHandlerThread -> Handler == null");
        }
    }

    //region ↳ V2设计版接口回调：V2TXLivePlayerObserver
    @Override
    public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
        // These player callbacks call the listener directly on the thread the player uses, not
        // through runOnHandlerThread, and drop the event when no listener is set.
        PlayerListener listener = mPlayerCallback.mListener;
        // The listener is first copied to a local, so the null check and the call use the same
        // reference even if setPlayerCallback runs in between.
        if (listener != null) {
            listener.onError(code, msg, extraInfo);
        }
    }

    @Override
    public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
        PlayerListener listener = mPlayerCallback.mListener;
        // Uses the same local-copy check as onError; warnings go straight through on the player's
        // calling thread.
        if (listener != null) {
            listener.onWarning(code, msg, extraInfo);
        }
    }

    @Override
    public void onVideoPlayStatusUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayStatus status, V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
        PlayerListener listener = mPlayerCallback.mListener;
        // Status, reason and extraInfo pass through unchanged.
        if (listener != null) {
            listener.onVideoPlayStatusUpdate(status, reason, extraInfo);
        }
    }

    @Override
    public void onAudioPlayStatusUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayStatus status, V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
        PlayerListener listener = mPlayerCallback.mListener;
        if (listener != null) {
            listener.onAudioPlayStatusUpdate(status, reason, extraInfo);
        }
    }

    @Override
    public void onPlayoutVolumeUpdate(V2TXLivePlayer player, int volume) {
        PlayerListener listener = mPlayerCallback.mListener;
        // The volume is forwarded as the player reports it, with no scaling.
        if (listener != null) {
            listener.onPlayoutVolumeUpdate(volume);
        }
    }

    @Override
    public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
        PlayerListener listener = mPlayerCallback.mListener;
        // Statistics objects are forwarded without inspection on the player's thread.
        if (listener != null) {
            listener.onStatisticsUpdate(statistics);
        }
    }

    @Override
    public void onSnapshotComplete(V2TXLivePlayer player, Bitmap image) {
        PlayerListener listener = mPlayerCallback.mListener;
        // The snapshot image reaches the listener on the player's thread, unlike PlayerCallback's
        // posted version.
        if (listener != null) {
            listener.onSnapshotComplete(image);
        }
    }

    @Override
    public void onRenderVideoFrame(V2TXLivePlayer player, V2TXLiveDef.V2TXLiveVideoFrame videoFrame) {
        PlayerListener listener = mPlayerCallback.mListener;
        // Called for each rendered frame, so the listener's work here runs on the player's thread
        // once per frame.
        if (listener != null) {
            listener.onRenderVideoFrame(videoFrame);
        }
    }
    //endregion
}
