package com.elvazo.ltsdk.adapter.imp.blk;

import com.elvazo.ltsdk.core.blk.api.BlkAdListener;

/** Passes the network's answers and events for one draw ad to its adapter. */
public final class BlkNativeListener implements BlkAdListener {
    public final BlkDrawAdapter adapter;

    public BlkNativeListener(BlkDrawAdapter adapter) {
        this.adapter = adapter;
    }

    /** A positive eCPM is the load price; otherwise the fill check decides. */
    @Override
    public void onAdLoaded() {
        int ecpm = adapter.nativeAd != null ? adapter.nativeAd.getEcpm() : 0;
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
