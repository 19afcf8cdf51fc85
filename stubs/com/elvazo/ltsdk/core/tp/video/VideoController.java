// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.video;

import com.elvazo.ltsdk.core.tp.sdk.basead.ui.animplayerview.BasePlayerView;

/** An ad video's player and play state (1 playing, 2 finished). */
public final class VideoController {
    public BasePlayerView playerView;
    public int playState;

    public void setPlayState(int state) {
        this.playState = state;
    }

    public void setMute(boolean mute) {
        if (playerView != null) {
            playerView.setMute(mute);
        }
    }
}
