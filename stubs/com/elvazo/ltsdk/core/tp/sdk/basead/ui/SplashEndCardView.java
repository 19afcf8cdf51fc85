// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvazo.ltsdk.core.tp.config.AdStyleConfig;
import com.elvazo.ltsdk.core.tp.listeners.EndCardActionListener;

/** The card shown after a splash video. */
public class SplashEndCardView extends FrameLayout {
    public EndCardActionListener mListener;
    public AdStyleConfig styleConfig;
    public ImageView endCardImage;
    public TextView ctaButton;

    public SplashEndCardView(Context context) {
        super(context);
    }
}
