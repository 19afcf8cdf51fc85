package com.elvazo.ltsdk.core.binder;

import android.app.Activity;

import com.elvazo.ltsdk.core.view.video.v2.VideoPlayer;

/** What the reward skip dialog acts on: the showing reward video and its activity. */
public final class RewardAdHolder {
    public final Binder binder;

    public RewardAdHolder(Binder binder) {
        this.binder = binder;
    }

    /** A reward video being shown: its activity and player; the show decides what cleanup and restart do. */
    public abstract static class Binder {
        public Activity activity;
        public VideoPlayer videoHandler;

        /** Releases what the show holds; the reward is not granted. */
        public abstract void cleanup();

        /** Resumes the video after the user chose to keep watching. */
        public abstract void onRestart(Activity activity);
    }
}
