package com.elvazo.ltsdk.adapter.imp.adgain;

import com.elvazo.ltsdk.gt.api.GtAdListener;

/** Passes the network's answers and events for one reward ad to its adapter. */
public final class AdGainRewardVideoListener implements GtAdListener {
    public final AdGainRewardVideoAdapter adapter;

    public AdGainRewardVideoListener(AdGainRewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    /** A positive eCPM is the load price; otherwise the fill check decides. */
    @Override
    public void onAdLoaded() {
        int ecpm = adapter.rewardAd != null ? adapter.rewardAd.getEcpm() : 0;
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

    @Override
    public void onReward() {
        adapter.notifyRewardArrived();
    }
}
