package com.elvazo.ltsdk.adapter.imp.taku;

import com.elvazo.ltsdk.adapter.imp.ads2.InterstitialAdapter;
import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBInterstitialListener;

/** Passes Taku's answers and events for one interstitial to its adapter. */
public final class TakuInterstitialLoadListener implements LMBInterstitialListener {
    public final InterstitialAdapter adapter;

    public TakuInterstitialLoadListener(InterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        double ecpm = adapter.interstitialAd != null ? TakuEcpm.of(adapter.interstitialAd.getLMBAd()) : 0;
        if (ecpm > 0) {
            adapter.onLoaded(ecpm);
        } else {
            adapter.onLoadedNoEcpm();
        }
    }

    @Override
    public void onAdLoadFail(AdError adError) {
        adapter.onLoadFail(adError == null ? 0 : TakuEcpm.code(adError), TakuEcpm.message(adError));
    }

    @Override
    public void onAdShow() {
        adapter.onShow();
    }

    @Override
    public void onAdShowFail(AdError adError) {
        adapter.onShowFail(adError == null ? 0 : TakuEcpm.code(adError), TakuEcpm.message(adError));
    }

    @Override
    public void onAdClick() {
        adapter.onClick();
    }

    @Override
    public void onAdClose() {
        adapter.onClose();
    }

    @Override
    public void onAdVideoStart() {
    }

    @Override
    public void onAdVideoEnd() {
    }

    @Override
    public void onDeeplinkCallback(boolean success) {
    }
}
