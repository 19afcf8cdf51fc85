package com.elvazo.ltsdk.adapter.imp.taku;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBSplashListener;

/** Passes Taku's answers and events for one splash ad to its adapter. */
public final class TakuSplashListener implements LMBSplashListener {
    public final TakuSplashAdapter adapter;

    public TakuSplashListener(TakuSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        double ecpm = adapter.splashAd != null ? TakuEcpm.of(adapter.splashAd.getLMBAd()) : 0;
        if (ecpm > 0) {
            adapter.loadWithPrice(ecpm);
        } else {
            adapter.checkFillOrFail();
        }
    }

    @Override
    public void onAdLoadFail(AdError adError) {
        adapter.notifyFail(adError == null ? 0 : TakuEcpm.code(adError), TakuEcpm.message(adError));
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
    public void onAdDismiss() {
        adapter.notifyClosed();
    }
}
