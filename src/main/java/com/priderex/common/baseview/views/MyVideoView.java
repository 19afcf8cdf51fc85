package com.priderex.common.baseview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

/**
 * The works' video view: a TextureView that plays one path with a {@link MediaPlayer} and offers the player's own calls
 * (setVideoPath, prepareAsync, start, pause, seekTo, stop, reset, release and the listeners), answering safely in every
 * state: a position or duration read before the video is prepared is 0, a start before it is prepared waits for it.
 * {@link #getCurrentBitmap()} is the frame on screen.
 */
public class MyVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "MyVideoView";
    private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4, PAUSED = 5,
            COMPLETED = 6, STOPPED = 7, ERROR = 8;

    private MediaPlayer mPlayer;
    private int mState = IDLE;
    private boolean mStartWhenPrepared;
    private Surface mSurface;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private MediaPlayer.OnErrorListener mOnErrorListener;
    private MediaPlayer.OnInfoListener mOnInfoListener;

    public MyVideoView(Context context) {
        this(context, null);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    /** The player, made anew after {@link #release()}. */
    private MediaPlayer player() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mState = IDLE;
            mPlayer.setOnPreparedListener(mp -> {
                mState = PREPARED;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mp);
                }
                if (mStartWhenPrepared && mState == PREPARED) {
                    start();
                }
            });
            mPlayer.setOnCompletionListener(mp -> {
                mState = COMPLETED;
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mp);
                }
            });
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                mState = ERROR;
                return mOnErrorListener != null && mOnErrorListener.onError(mp, what, extra);
            });
            mPlayer.setOnInfoListener((mp, what, extra) -> mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra));
            if (mSurface != null) {
                mPlayer.setSurface(mSurface);
            }
        }
        return mPlayer;
    }

    private boolean isInPlaybackState() {
        return mPlayer != null && (mState == PREPARED || mState == STARTED || mState == PAUSED || mState == COMPLETED);
    }

    /** Sets the video to play, dropping whatever was loaded before. */
    public void setVideoPath(String path) {
        MediaPlayer player = player();
        if (mState != IDLE) {
            player.reset();
            mState = IDLE;
        }
        mStartWhenPrepared = false;
        try {
            player.setDataSource(path);
            mState = INITIALIZED;
        } catch (Exception e) {
            Log.e(TAG, "setVideoPath " + path, e);
            mState = ERROR;
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    public void prepareAsync() {
        if (mPlayer != null && (mState == INITIALIZED || mState == STOPPED)) {
            mState = PREPARING;
            mPlayer.prepareAsync();
        }
    }

    public void start() {
        if (isInPlaybackState()) {
            mPlayer.start();
            mState = STARTED;
        } else {
            mStartWhenPrepared = true;
        }
    }

    public void pause() {
        if (mPlayer != null && mState == STARTED) {
            mPlayer.pause();
            mState = PAUSED;
        }
        mStartWhenPrepared = false;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mPlayer.seekTo(msec);
        }
    }

    public void stop() {
        if (isInPlaybackState() || mState == PREPARING) {
            mPlayer.stop();
            mState = STOPPED;
        }
        mStartWhenPrepared = false;
    }

    public void reset() {
        if (mPlayer != null) {
            mPlayer.reset();
            mState = IDLE;
        }
        mStartWhenPrepared = false;
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
            mState = IDLE;
        }
        mStartWhenPrepared = false;
    }

    public boolean isPlaying() {
        return mPlayer != null && mState == STARTED && mPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? mPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return isInPlaybackState() ? mPlayer.getDuration() : 0;
    }

    public int getVideoWidth() {
        return isInPlaybackState() ? mPlayer.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return isInPlaybackState() ? mPlayer.getVideoHeight() : 0;
    }

    /** The frame on screen, or null while nothing is drawn. */
    public Bitmap getCurrentBitmap() {
        return isAvailable() ? getBitmap() : null;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        mSurface = new Surface(texture);
        if (mPlayer != null) {
            mPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mPlayer != null) {
            mPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
