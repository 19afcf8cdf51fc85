package com.elvazo.ltsdk.core.view.video.v2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

/** Plays one video URL on a SurfaceView with MediaPlayer, muted or not. */
public final class VideoPlayer implements SurfaceHolder.Callback {
    public boolean muted;
    public MediaPlayer mediaPlayer;
    public final Controller controller = new Controller();
    private final SurfaceView surfaceView;
    private final String url;
    private final VideoEventListener listener;

    public VideoPlayer(Context context, String url, boolean muted, VideoEventListener listener) {
        this.url = url;
        this.muted = muted;
        this.listener = listener;
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
    }

    public void applyVolume(MediaPlayer player) {
        float v = muted ? 0f : 1f;
        player.setVolume(v, v);
    }

    /** Puts the video surface into the parent; playback starts once the surface exists. */
    public void attachTo(ViewGroup parent) {
        if (surfaceView.getParent() instanceof ViewGroup) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        parent.addView(surfaceView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void release() {
        controller.release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            controller.release();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDisplay(holder);
            mediaPlayer.setDataSource(url);
            applyVolume(mediaPlayer);
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                listener.onStart();
            });
            mediaPlayer.setOnCompletionListener(mp -> listener.onComplete());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                listener.onStop();
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            listener.onStop();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        controller.pause();
    }

    /** Pause, stop and release of the playback. */
    public final class Controller {
        public void pause() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                listener.onStop();
            }
        }

        public void stop() {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                listener.onStop();
            }
        }

        public void release() {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
