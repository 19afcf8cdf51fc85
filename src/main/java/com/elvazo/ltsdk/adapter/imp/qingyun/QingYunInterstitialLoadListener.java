package com.elvazo.ltsdk.adapter.imp.qingyun;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;
import com.elvazo.ltsdk.core.qy.ads.interstitial.LTAdQYInterstitialEventListener;

/** Passes QingYun's answers and events for one interstitial to its adapter. */
public final class QingYunInterstitialLoadListener implements LTAdQYInterstitialEventListener {
    public final QingYunInterstitialLoader adapter;

    public QingYunInterstitialLoadListener(QingYunInterstitialLoader adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onADLoaded() {
        adapter.loaded = true;
        int ecpm = adapter.interstitialAd != null ? adapter.interstitialAd.getECPM() : 0;
        if (ecpm > 0) {
            adapter.loadWithPrice(ecpm);
        } else {
            adapter.checkFillOrFail();
        }
    }

    @Override
    public void onADFailed(LTAdQYError error) {
        adapter.notifyFail(error != null ? error.getErrorCode() : -1, error != null ? error.getErrorMsg() : "Unknown error");
    }

    @Override
    public void onADExposed() {
        adapter.notifyShow();
    }

    @Override
    public void onADClicked() {
        adapter.notifyClick();
    }

    @Override
    public void onADClosed() {
        adapter.notifyClosed();
    }
}
