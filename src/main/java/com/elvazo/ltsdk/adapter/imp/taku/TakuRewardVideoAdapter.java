package com.elvazo.ltsdk.adapter.imp.taku;

import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdWrapper;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBRewardedVideoAd;
import com.elvazo.ltsdk.utils.SdkLogger;

/** Taku reward video. */
public final class TakuRewardVideoAdapter extends RewardVideoAdWrapper {
    public LMBRewardedVideoAd rewardedVideoAd;

    @Override
    public double getEcpm() {
        if (rewardedVideoAd == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : TakuEcpm.of(rewardedVideoAd.getLMBAd());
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
        return rewardedVideoAd != null && rewardedVideoAd.isAdReady();
    }

    @Override
    public void destroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.onDestroy();
            rewardedVideoAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        SdkLogger.writeLog("show = %s", TakuRewardVideoAdapter.class.getName());
        if (rewardedVideoAd != null && activity != null) {
            rewardedVideoAd.show(activity);
        }
    }
}
