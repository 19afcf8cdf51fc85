// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;
import android.widget.ImageView;

import com.elvazo.ltsdk.core.tp.listeners.WaveAnimParams;

public class WaveAnimImageView extends ImageView {
    public WaveAnimParams params;

    public WaveAnimImageView(Context context) {
        super(context);
    }

    public void setWaveAnimParams(WaveAnimParams params) {
        this.params = params;
        invalidate();
    }
}
