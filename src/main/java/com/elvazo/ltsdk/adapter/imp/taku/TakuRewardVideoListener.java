package com.elvazo.ltsdk.adapter.imp.taku;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBRewardVideoListener;

/** Passes Taku's answers and events for one reward video to its adapter. */
public final class TakuRewardVideoListener implements LMBRewardVideoListener {
    public final TakuRewardVideoAdapter adapter;

    public TakuRewardVideoListener(TakuRewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {
        double ecpm = adapter.rewardedVideoAd != null ? TakuEcpm.of(adapter.rewardedVideoAd.getLMBAd()) : 0;
        if (ecpm > 0) {
            adapter.loadWithPrice(ecpm);
        } else {
            adapter.checkFillOrFail();
        }
    }

    @Override
    public void onAdLoadFail(AdError adError) {
        adapter.notifyFail(adError == null ? 0 : TakuEcpm.code(adError), TakuEcpm.message(adError));
    }

    @Override
    public void onAdShow() {
        adapter.notifyShow();
    }

    @Override
    public void onAdPlayFail(AdError adError) {
        adapter.notifyRenderFail(adError == null ? 0 : TakuEcpm.code(adError), TakuEcpm.message(adError));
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
