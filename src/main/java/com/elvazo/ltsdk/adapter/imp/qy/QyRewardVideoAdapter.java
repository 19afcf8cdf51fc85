/*
 * Wraps a QY reward video for the reward-video pipeline, with two flags driving its state.
 * QyRewardVideoListener sets loaded when the ad finishes loading, and destroy clears loaded and
 * sets destroyed. Pricing prefers the inherited adapter's bid price and falls back to the video's
 * own ECPM when that price is -1.
 */
package com.elvazo.ltsdk.adapter.imp.qy;

import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdWrapper;
import com.elvazo.ltsdk.core.qy.ads.rewardvideo.LTAdQYRewardVideo;
import com.elvazo.ltsdk.utils.SdkLogger;

/**
 * <p> 描述 : QY 激励视频 Adapter</li>
 */
public final class QyRewardVideoAdapter extends RewardVideoAdWrapper {
    public LTAdQYRewardVideo rewardVideo;
    public boolean loaded = false;
    public boolean destroyed = false;

    @Override
    public boolean isReady() {
        // Ready only after a load callback and before destroy. Nothing here resets destroyed, so a
        // destroyed adapter does not become ready again.
        return loaded && !destroyed;
    }

    @Override
    public boolean isExpired() {
        return destroyed;
    }

    @Override
    public double getEcpm() {
        if (rewardVideo == null) {
            return 0;
        }
        // 竞价价格为 -1 时使用广告自身的 ECPM
        return adapter != null && adapter.getBidEcpm() != -1.0
                ? adapter.getBidEcpm() : rewardVideo.getECPM();
    }

    @Override
    public void showAd(Activity activity) {
        SdkLogger.writeLog("show = %s", QyRewardVideoAdapter.class.getName());
        if (rewardVideo != null) {
            rewardVideo.showAD();
        }
    }

    @Override
    public boolean isDestroy() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
        // Once the reference is cleared, getEcpm and getMaxEcpm both return 0.
        if (this.rewardVideo != null) {
            this.rewardVideo.destroy();
            this.rewardVideo = null;
        }
    }

    @Override
    public void reportBiddingSuccess(double ecpm, double secondEcpm) {
    }

    @Override
    public void reportBiddingLoss(double ecpm, String lossPlatform) {
    }

    @Override
    public void setBidToken(String bidToken) {
    }

    @Override
    public boolean isClientBidding() {
        return true;
    }

    @Override
    public double getMaxEcpm() {
        if (rewardVideo == null) {
            return 0;
        }
        return Math.max(rewardVideo.getECPM(), getEcpm());
    }

    @Override
    public double getFloorPrice() {
        return 0;
    }

    @Override
    public double getReservePrice() {
        return 0;
    }

    @Override
    public double getTargetPrice() {
        return 0;
    }

    @Override
    public double getBasePrice() {
        return 0;
    }

    @Override
    public String getPrice() {
        return "";
    }
}
