package com.elvazo.ltsdk.adapter.imp.gain;

import com.elvazo.ltsdk.gt.api.GtAdListener;

/** Passes the network's answers and events for one splash ad to its adapter. */
public final class GainSplashListener implements GtAdListener {
    public final GainSplashAdapter adapter;

    public GainSplashListener(GainSplashAdapter adapter) {
        this.adapter = adapter;
    }

    /** A positive eCPM is the load price; otherwise the fill check decides. */
    @Override
    public void onAdLoaded() {
        int ecpm = adapter.splashAd != null ? adapter.splashAd.getEcpm() : 0;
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
        adapter.reportShow("");
    }

    @Override
    public void onAdClick() {
        adapter.bid("");
    }

    @Override
    public void onAdClose() {
        adapter.notifyClosed();
    }
}
