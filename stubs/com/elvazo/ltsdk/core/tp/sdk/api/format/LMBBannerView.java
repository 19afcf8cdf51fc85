// Stand-in for the Taku ad SDK (not served): init succeeds, a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import android.content.Context;
import android.widget.FrameLayout;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;

/** A banner view that loads its ad; this stand-in's network never fills, so it stays empty. */
public final class LMBBannerView extends FrameLayout {
    private final LMBBaseAd base = new LMBBaseAd() {
    };
    private LMBBannerListener listener;

    public LMBBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
    }

    public void setListener(LMBBannerListener listener) {
        this.listener = listener;
    }

    public void load() {
        base.noFill(listener::onAdLoadFail);
    }

    public LMBAd getLMBAd() {
        return null;
    }

    public boolean isAdReady() {
        return false;
    }

    public void destroy() {
    }
}
