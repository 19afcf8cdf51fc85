/*
 * Receives the load result for a reward video ad and hands it to RewardVideoAdapter. A failure is
 * passed on with the SDK's code and message. On success, the ad is stored on the adapter before
 * either a price or a fill check is reported.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYRewardVideoAd;
import com.elvazo.ltadsdk.api.listener.SYRewardVideoAdLoaderListener;
import com.elvazo.ltsdk.utils.SdkLogger;

public final class RewardLoadListener implements SYRewardVideoAdLoaderListener {
    public final RewardVideoAdapter adapter;

    public RewardLoadListener(RewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRewardLoadFail(AdError error) {
        SdkLogger.writeLog("load reward ad status -1 = {%s; %s}", error.getCode(), error.getMessage());
        adapter.notifyFail(error.getCode(), error.getMessage());
    }

    @Override
    public void onRewardLoadSuccess(SYRewardVideoAd syRewardVideoAd) {
        SdkLogger.writeLog("load reward ad status -1 = success");
        // Stored before either notification, so the adapter already holds the ad when
        // loadWithPrice or checkFillOrFail runs.
        adapter.rewardAd = syRewardVideoAd;
        // A positive eCPM is passed on as the price, so 12 leads to loadWithPrice(12); zero or a
        // negative value falls back to checkFillOrFail.
        if (syRewardVideoAd.getEcpm() > 0) {
            adapter.loadWithPrice(syRewardVideoAd.getEcpm());
        } else {
            adapter.checkFillOrFail();
        }
    }
}
