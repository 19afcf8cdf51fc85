package com.elvazo.ltsdk.adapter.imp.sigmob;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

/** Passes Sigmob's answers and events for one reward ad to its adapter. */
public final class SigMobRewardVideoListener implements WindRewardVideoAdListener {
    public final SigMobRewardVideoAdapter adapter;

    public SigMobRewardVideoListener(SigMobRewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRewardAdLoadSuccess(String placementId) {
        int ecpm = adapter.rewardVideoAd != null ? adapter.rewardVideoAd.getEcpm() : 0;
        if (ecpm > 0) {
            adapter.loadWithPrice(ecpm);
        } else {
            adapter.checkFillOrFail();
        }
    }

    @Override
    public void onRewardAdLoadError(WindAdError error, String placementId) {
        adapter.notifyFail(error.getErrorCode(), error.getMessage());
    }

    @Override
    public void onRewardAdPlayStart(String placementId) {
        adapter.notifyShow();
    }

    @Override
    public void onRewardAdClicked(String placementId) {
        adapter.notifyClick();
    }

    @Override
    public void onRewardAdClosed(String placementId) {
        adapter.notifyClosed();
    }

    @Override
    public void onRewardAdRewarded(String placementId) {
        adapter.notifyRewardArrived();
    }
}
