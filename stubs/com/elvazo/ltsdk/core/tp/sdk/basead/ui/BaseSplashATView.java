// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;

/** A splash view; events by code (110: close). */
public class BaseSplashATView extends BaseATView {
    public int lastEvent;

    public BaseSplashATView(Context context) {
        super(context);
    }

    public void handleEvent(int event) {
        lastEvent = event;
        if (event == 110 && adEventListener != null) {
            adEventListener.onAdClosed();
        }
    }
}
