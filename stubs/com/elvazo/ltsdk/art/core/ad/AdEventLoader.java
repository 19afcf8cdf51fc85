// Stand-in for the MeiShu ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.art.core.ad;

import android.os.Handler;
import android.os.Looper;

/** Base of the loaders: loadAd asks the network; this stand-in's network never fills. */
public abstract class AdEventLoader {
    public static final int NO_FILL = 40001;
    protected final LtAdEventListener listener;

    protected AdEventLoader(LtAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError(NO_FILL, "无填充"));
    }
}
