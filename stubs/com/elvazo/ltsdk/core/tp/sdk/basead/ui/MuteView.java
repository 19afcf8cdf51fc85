// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;
import android.widget.ImageView;

public class MuteView extends ImageView {
    public boolean mute;

    public MuteView(Context context) {
        super(context);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }
}
