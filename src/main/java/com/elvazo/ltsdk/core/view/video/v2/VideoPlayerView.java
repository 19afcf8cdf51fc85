package com.elvazo.ltsdk.core.view.video.v2;

import android.content.Context;

/** A video of an ad: its player, and whether it has played to the end. */
public final class VideoPlayerView {
    public final VideoPlayer player;
    public boolean completed;
    /** Run once when the video has played to the end (a reward video grants its reward here). */
    public Runnable onCompleted;

    public VideoPlayerView(Context context, String url, boolean muted, VideoEventListener listener) {
        player = new VideoPlayer(context, url, muted, listener);
    }

    public void notifyComplete() {
        if (!completed) {
            completed = true;
            if (onCompleted != null) {
                onCompleted.run();
            }
        }
    }
}
