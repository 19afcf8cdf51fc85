package com.elvazo.ltsdk.adapter.imp.sigmob;

import android.content.Context;
import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdWrapper;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.elvazo.ltsdk.utils.SdkLogger;

/** Sigmob reward ad: the loaded WindRewardVideoAd and how it is priced and shown. */
public final class SigMobRewardVideoAdapter extends RewardVideoAdWrapper {
    public WindRewardVideoAd rewardVideoAd;
    public LTAdSlot slot;
    public Context context;

    /** The configured fixed price where there is one, else the network's eCPM. */
    @Override
    public double getEcpm() {
        if (rewardVideoAd == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : rewardVideoAd.getEcpm();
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
        return rewardVideoAd != null;
    }

    @Override
    public void destroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        SdkLogger.writeLog("show = %s", SigMobRewardVideoAdapter.class.getName());
        if (activity == null || rewardVideoAd == null) {
            return;
        }
        rewardVideoAd.show(activity);
    }
}
