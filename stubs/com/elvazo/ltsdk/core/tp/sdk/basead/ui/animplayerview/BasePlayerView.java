// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui.animplayerview;

import android.content.Context;
import android.widget.FrameLayout;

public class BasePlayerView extends FrameLayout {
    private boolean mute;

    public BasePlayerView(Context context) {
        super(context);
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
