package com.elvazo.ltsdk.adapter.imp.taku;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBBannerListener;

/** Passes Taku's answers and events for one banner to its adapter. */
public final class TakuBannerListener implements LMBBannerListener {
    public final TakuBannerAdapter adapter;

    public TakuBannerListener(TakuBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        double ecpm = adapter.bannerView != null ? TakuEcpm.of(adapter.bannerView.getLMBAd()) : 0;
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
    public void onAdClick() {
        adapter.onClick();
    }

    @Override
    public void onAdClose() {
        adapter.onClose();
    }

    @Override
    public void onDeeplinkCallback(boolean success) {
    }
}
