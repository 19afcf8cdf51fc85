/*
 * Forwards the outcome of one LiteAd reward video request to RewardVideoLoader, passing the slot
 * fixed at construction. A loaded ad goes to onLoaded, and a failure's code and message go to
 * onLoadFail.
 */
package com.elvazo.ltsdk.adapter.imp.adloader;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdListener;
import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdWrapper;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class LiteRewardVideoCallback implements RewardVideoAdListener {
    public final RewardVideoLoader loader;
    public final LTAdSlot slot;

    public LiteRewardVideoCallback(RewardVideoLoader loader, LTAdSlot slot) {
        this.loader =  loader;
        this.slot   =  slot;
    }

    @Override
    public void onAdLoaded(RewardVideoAdWrapper ad) {
        loader.onLoaded(slot,  ad);
    }

    @Override
    public void onFail(int code, String msg) {
        loader.onLoadFail(slot,  code, msg);
    }

}
