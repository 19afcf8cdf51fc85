package com.elvazo.ltsdk.adapter.base.rewardvideo;

import com.elvazo.ltsdk.adapter.base.AdResult;
import com.elvazo.ltsdk.core.load.rewardvideo.LTRewardVideoAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/** A reward video from one network. The reward reaches the app only when the network grants it. */
public abstract class RewardVideoAdWrapper extends AdResult implements LTRewardVideoAd {
    public RewardVideoAdListener callback;
    /** Whether the video has been put on screen, for the adapters that track it. */
    public boolean shown;

    public final void onLoadStart(LTAdSlot slot) {
        start(slot);
    }

    @Override
    protected final void deliverLoaded() {
        if (callback != null) {
            callback.onAdLoaded(this);
        }
    }

    @Override
    protected final void deliverFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }

    public final void notifyRewardArrived() {
        post(l -> l.onRewardArrived());
    }

    public final void notifyRewarded() {
        notifyRewardArrived();
    }
}
