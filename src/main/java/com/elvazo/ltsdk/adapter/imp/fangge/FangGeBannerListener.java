package com.elvazo.ltsdk.adapter.imp.fangge;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYBannerAd;
import com.elvazo.ltadsdk.api.listener.SYAdInteractionListener;
import com.elvazo.ltadsdk.api.listener.SYBannerAdLoaderListener;

/** Passes FangGe's answer for one banner load, and the ad's events, to its adapter. */
public final class FangGeBannerListener implements SYBannerAdLoaderListener, SYAdInteractionListener {
    public final FangGeBannerAdapter adapter;

    public FangGeBannerListener(FangGeBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBannerLoadFail(AdError error) {
        adapter.notifyFail(error.getCode(), error.getMessage());
    }

    @Override
    public void onBannerLoadSuccess(SYBannerAd ad) {
        adapter.bannerAd = ad;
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
