package com.elvazo.ltsdk.adapter.imp.sigmob;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.Splash.WindSplashADListener;

/** Passes Sigmob's answers and events for one splash ad to its adapter. */
public final class SigMobSplashListener implements WindSplashADListener {
    public final SigMobSplashAdapter adapter;

    public SigMobSplashListener(SigMobSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSplashAdLoadSuccess(String placementId) {
        int ecpm = adapter.splashAd != null ? adapter.splashAd.getEcpm() : 0;
        if (ecpm > 0) {
            adapter.loadWithPrice(ecpm);
        } else {
            adapter.checkFillOrFail();
        }
    }

    @Override
    public void onSplashAdLoadFail(WindAdError error, String placementId) {
        adapter.notifyFail(error.getErrorCode(), error.getMessage());
    }

    @Override
    public void onSplashAdShow(String placementId) {
        adapter.reportShow("");
    }

    @Override
    public void onSplashAdClick(String placementId) {
        adapter.bid("");
    }

    @Override
    public void onSplashAdClose(String placementId) {
        adapter.notifyClosed();
    }
}
