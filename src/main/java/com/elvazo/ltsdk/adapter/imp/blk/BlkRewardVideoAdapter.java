package com.elvazo.ltsdk.adapter.imp.blk;

import android.content.Context;
import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdWrapper;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.blk.api.RewardAd;
import com.elvazo.ltsdk.utils.SdkLogger;

/** BLK reward ad: the loaded RewardAd and how it is priced and shown. */
public final class BlkRewardVideoAdapter extends RewardVideoAdWrapper {
    public RewardAd rewardAd;
    public LTAdSlot slot;
    public Context context;

    /** The configured fixed price where there is one, else the network's eCPM. */
    @Override
    public double getEcpm() {
        if (rewardAd == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : rewardAd.getEcpm();
    }

    @Override
    public String getPrice() {
        return String.valueOf(getEcpm());
    }

    @Override
    public boolean isClientBidding() {
        return true;
    }

    @Override
    public boolean isReady() {
        return rewardAd != null;
    }

    @Override
    public void destroy() {
        if (rewardAd != null) {
            rewardAd.destroy();
            rewardAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        SdkLogger.writeLog("show = %s", BlkRewardVideoAdapter.class.getName());
        if (activity == null || rewardAd == null) {
            return;
        }
        rewardAd.show(activity);
    }
}
