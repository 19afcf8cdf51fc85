// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.elvazo.ltsdk.core.tp.listener.AdEventListener;

/** Base of the SDK's ad views: tells its listener the ad showed. */
public class BaseATView extends FrameLayout {
    public AdEventListener adEventListener;

    public BaseATView(Context context) {
        super(context);
    }

    public void notifyShow() {
        if (adEventListener != null) {
            adEventListener.onAdShow();
        }
    }
}
