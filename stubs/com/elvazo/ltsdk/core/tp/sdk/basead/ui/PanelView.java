// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.elvazo.ltsdk.core.tp.config.AdStyleConfig;
import com.elvazo.ltsdk.core.tp.listeners.PanelClickListener;

/** The panel under an ad: call-to-action, shake hint, click style. */
public class PanelView extends FrameLayout {
    public PanelClickListener clickListener;
    public AdStyleConfig styleConfig;
    public View ctaView;
    public ShakeNativeBorderThumbView shakeView;

    public PanelView(Context context) {
        super(context);
    }
}
