package com.elvazo.ltsdk.adapter.imp.gain;

import com.elvazo.ltsdk.gt.api.GtAdListener;

/** Passes the network's answers and events for one interstitial ad to its adapter. */
public final class GainInterstitialLoadListener implements GtAdListener {
    public final GainInterstitialLoader adapter;

    public GainInterstitialLoadListener(GainInterstitialLoader adapter) {
        this.adapter = adapter;
    }

    /** A positive eCPM is the load price; otherwise the fill check decides. */
    @Override
    public void onAdLoaded() {
        int ecpm = adapter.interstitialAd != null ? adapter.interstitialAd.getEcpm() : 0;
        if (ecpm > 0) {
            adapter.loadWithPrice(ecpm);
        } else {
            adapter.checkFillOrFail();
        }
    }

    @Override
    public void onAdFailed(int code, String message) {
        adapter.notifyFail(code, message);
    }

    @Override
    public void onAdShow() {
        adapter.notifyShow();
    }

    @Override
    public void onAdClick() {
        adapter.notifyClick();
    }

    @Override
    public void onAdClose() {
        adapter.notifyClosed();
    }
}
