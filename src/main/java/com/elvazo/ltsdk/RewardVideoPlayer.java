package com.elvazo.ltsdk;

import android.media.MediaPlayer;

/** The reward view's video: its length, pause and resume. */
public final class RewardVideoPlayer {
    private final MediaPlayer player;

    public RewardVideoPlayer(MediaPlayer player) {
        this.player = player;
    }

    /** Length in ms, 0 before it is known. */
    public int getDuration() {
        try {
            return player.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public void pause() {
        if (player.isPlaying()) {
            player.pause();
        }
    }

    public void resume() {
        player.start();
    }
}
