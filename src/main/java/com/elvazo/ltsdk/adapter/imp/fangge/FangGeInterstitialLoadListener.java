package com.elvazo.ltsdk.adapter.imp.fangge;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYInterstitialAd;
import com.elvazo.ltadsdk.api.listener.SYAdInteractionListener;
import com.elvazo.ltadsdk.api.listener.SYInterstitialAdLoaderListener;

/** Passes FangGe's answer for one interstitial load, and the ad's events, to its adapter. */
public final class FangGeInterstitialLoadListener implements SYInterstitialAdLoaderListener, SYAdInteractionListener {
    public final FangGeInterstitialLoader adapter;

    public FangGeInterstitialLoadListener(FangGeInterstitialLoader adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialLoadFail(AdError error) {
        adapter.notifyFail(error.getCode(), error.getMessage());
    }

    @Override
    public void onInterstitialLoadSuccess(SYInterstitialAd ad) {
        adapter.interstitialAd = ad;
        ad.setAdInteractionListener(this);
        if (ad.getEcpm() > 0) {
            adapter.loadWithPrice(ad.getEcpm());
        } else {
            adapter.checkFillOrFail();
        }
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
