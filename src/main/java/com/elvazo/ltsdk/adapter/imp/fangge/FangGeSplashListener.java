package com.elvazo.ltsdk.adapter.imp.fangge;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYSplashAd;
import com.elvazo.ltadsdk.api.listener.SYSplashAdLoaderListener;

/** Passes FangGe's answer for one splash load, and the splash's events, to its adapter. */
public final class FangGeSplashListener implements SYSplashAdLoaderListener, SYSplashAd.AdInteractionListener {
    public final FangGeSplashAdapter adapter;

    public FangGeSplashListener(FangGeSplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSplashLoadFail(AdError error) {
        adapter.notifyFail(error.getCode(), error.getMessage());
    }

    @Override
    public void onSplashLoadSuccess(SYSplashAd ad) {
        adapter.splashAd = ad;
        ad.setAdInteractionListener(this);
        if (ad.getEcpm() > 0) {
            adapter.loadWithPrice(ad.getEcpm());
        } else {
            adapter.checkFillOrFail();
        }
    }

    @Override
    public void onSplashAdShow(SYSplashAd ad) {
        adapter.reportShow("");
    }

    @Override
    public void onSplashAdClick(SYSplashAd ad) {
        adapter.bid("");
    }

    @Override
    public void onSplashAdSkip(SYSplashAd ad) {
        adapter.notifySkip();
    }

    @Override
    public void onSplashAdClose(SYSplashAd ad) {
        adapter.notifyClosed();
    }

    @Override
    public void onSplashAdShowFail(SYSplashAd ad, AdError error) {
        adapter.notifyRenderFail(error.getCode(), error.getMessage());
    }
}
