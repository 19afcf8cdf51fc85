package com.elvazo.ltsdk.adapter.base.interstitial;

import com.elvazo.ltsdk.adapter.base.AdResult;
import com.elvazo.ltsdk.core.load.interstitial.LTInterstitialAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/** An interstitial from one network. */
public abstract class InterstitialAdResult extends AdResult implements LTInterstitialAd {
    public InterstitialAdListener listener;

    public final void init(LTAdSlot slot) {
        start(slot);
    }

    @Override
    protected final void deliverLoaded() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    @Override
    protected final void deliverFail(int code, String message) {
        if (listener != null) {
            listener.onFail(code, message);
        }
    }
}
