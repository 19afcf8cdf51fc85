// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;

import com.elvazo.ltsdk.core.tp.listener.AdEventListener;

/** A splash drawn by an MRAID web page. */
public class MraidSplashATView extends BaseSplashATView {
    public static final int STYLE = 3;
    public AdEventListener splashListener;
    public int loadReason;

    public MraidSplashATView(Context context) {
        super(context);
    }

    /** Loads the page again, for a reason code (3: the user asked). */
    public void loadMraidWebView(int reason) {
        loadReason = reason;
    }
}
