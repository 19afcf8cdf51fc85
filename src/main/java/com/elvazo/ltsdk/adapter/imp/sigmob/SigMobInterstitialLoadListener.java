package com.elvazo.ltsdk.adapter.imp.sigmob;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;

/** Passes Sigmob's answers and events for one interstitial ad to its adapter. */
public final class SigMobInterstitialLoadListener implements WindNewInterstitialAdListener {
    public final SigMobInterstitialLoader adapter;

    public SigMobInterstitialLoadListener(SigMobInterstitialLoader adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialAdLoadSuccess(String placementId) {
        int ecpm = adapter.interstitialAd != null ? adapter.interstitialAd.getEcpm() : 0;
        if (ecpm > 0) {
            adapter.loadWithPrice(ecpm);
        } else {
            adapter.checkFillOrFail();
        }
    }

    @Override
    public void onInterstitialAdLoadError(WindAdError error, String placementId) {
        adapter.notifyFail(error.getErrorCode(), error.getMessage());
    }

    @Override
    public void onInterstitialAdShow(String placementId) {
        adapter.notifyShow();
    }

    @Override
    public void onInterstitialAdClicked(String placementId) {
        adapter.notifyClick();
    }

    @Override
    public void onInterstitialAdClosed(String placementId) {
        adapter.notifyClosed();
    }
}
