// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** A hand that slides from start to end over an ad to show where to tap, with a wave. */
public class SimpleGuideToClickView extends FrameLayout {
    public float startX;
    public float startY;
    public float endX;
    public float endY;
    public float minWaveRadius;
    public float maxWaveRadius;

    public SimpleGuideToClickView(Context context) {
        super(context);
    }
}
