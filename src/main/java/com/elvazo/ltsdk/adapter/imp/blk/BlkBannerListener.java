package com.elvazo.ltsdk.adapter.imp.blk;

import com.elvazo.ltsdk.core.blk.api.BlkAdListener;

/** Passes the network's answers and events for one banner ad to its adapter. */
public final class BlkBannerListener implements BlkAdListener {
    public final BlkBannerAdapter adapter;

    public BlkBannerListener(BlkBannerAdapter adapter) {
        this.adapter = adapter;
    }

    /** A positive eCPM is the load price; otherwise the fill check decides. */
    @Override
    public void onAdLoaded() {
        int ecpm = adapter.bannerAd != null ? adapter.bannerAd.getEcpm() : 0;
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
