package com.elvazo.ltsdk.adapter.imp.tuia;

import com.elvazo.ltsdk.ta.core.JuTuiAdListener;

/** Passes the network's answers and events for one reward ad to its adapter. */
public final class TuiARewardVideoListener implements JuTuiAdListener {
    public final TuiARewardVideoAdapter adapter;

    public TuiARewardVideoListener(TuiARewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    /** A positive eCPM is the load price; otherwise the fill check decides. */
    @Override
    public void onAdLoaded() {
        int ecpm = adapter.rewardVideoAd != null ? adapter.rewardVideoAd.getEcpm() : 0;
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
