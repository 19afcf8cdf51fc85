/*
 * Forwards reward-video playback events from the ad SDK to the owning RewardVideoAdapter's notify
 * methods, one call per event; showAd installs a new instance before each show.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYRewardVideoAd;

import java.util.Collections;
import java.util.Map;

public final class RewardInteractionListener implements SYRewardVideoAd.AdInteractionListener {
    public final RewardVideoAdapter adapter;

    public RewardInteractionListener(RewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRewardAdShow(SYRewardVideoAd syRewardVideoAd) {
        adapter.notifyShow();
    }

    @Override
    public void onRewardAdClose(SYRewardVideoAd syRewardVideoAd) {
        adapter.notifyClosed();
    }

    @Override
    public void onRewardAdClick(SYRewardVideoAd syRewardVideoAd) {
        adapter.notifyClick();
    }

    @Override
    public void onVideoError(SYRewardVideoAd syRewardVideoAd, AdError error) {
        // Playback errors reach the framework as render failures, carrying the SDK's error code
        // and message.
        adapter.notifyRenderFail(error.getCode(), error.getMessage());
    }

    /**
     * Completion is not forwarded; the reward is signalled only through onRewardArrived.
     */
    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onRewardArrived(SYRewardVideoAd syRewardVideoAd) {
        Map extras = Collections.EMPTY_MAP;
        adapter.notifyRewardArrived();
    }
}
