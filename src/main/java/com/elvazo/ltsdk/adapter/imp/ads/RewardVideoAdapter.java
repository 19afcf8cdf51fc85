/*
 * Holds a loaded reward video ad for the framework's bidding and display flow. RewardLoadListener
 * sets rewardAd after a successful load. Until then, and whenever the SDK reports the ad invalid,
 * the adapter counts as destroyed, expired and not ready. getEcpm prefers a configured price,
 * getMaxEcpm takes the larger of that price and the ad's own eCPM, and the floor, reserve, win and
 * loss prices are all 0. showAd attaches a RewardInteractionListener and shows the ad from the
 * given activity.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import android.app.Activity;

import com.elvazo.ltadsdk.api.ad.SYRewardVideoAd;
import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdWrapper;
import com.elvazo.ltsdk.utils.SdkLogger;

public final class RewardVideoAdapter extends RewardVideoAdWrapper {
    public SYRewardVideoAd rewardAd;

    @Override
    public boolean isDestroy() {
        return rewardAd == null || !rewardAd.isValid();
    }

    @Override
    public void destroy() {
        // Releases the SDK ad but keeps the reference, so isReady and isDestroy then depend on
        // what isValid reports for it.
        if (rewardAd != null) {
            rewardAd.destroy();
        }
    }

    @Override
    public boolean isExpired() {
        return rewardAd == null || !rewardAd.isValid();
    }

    @Override
    public boolean isReady() {
        return rewardAd != null && rewardAd.isValid();
    }

    @Override
    public boolean isClientBidding() {
        return true;
    }


    @Override
    public double getMaxEcpm() {
        // Returns 0 with no ad, otherwise the larger of the raw eCPM and getEcpm, so raw 20 with a
        // configured 35 gives 35. If the read throws, it is tried once more, and 0 is returned
        // after a second failure.
        if (rewardAd == null) return 0;
        try {
            return Math.max(rewardAd.getEcpm(), this.getEcpm());
        } catch (Exception ignored) {
        }
        try {
            return Math.max(rewardAd.getEcpm(), this.getEcpm());
        } catch (Exception ignored) {
        }
        return 0;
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
    public double getWinPrice() {
        return 0;
    }

    @Override
    public double getLossPrice() {
        return 0;
    }

    @Override
    public double getEcpm() {
        try {
            if (rewardAd == null) return 0;
            // A configured price other than -1 takes precedence over the ad's own eCPM.
            if (super.adapter != null && super.adapter.getFixedEcpm() != -1) {
                return super.adapter.getFixedEcpm();
            }
            return rewardAd.getEcpm();
        } catch (Exception e) {
            // Any failure is printed to standard error and reported as 0.
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public String getPrice() {
        return "";
    }

    @Override
    public void setBidToken(String bidToken) {
        
    }

    @Override
    public void reportBiddingSuccess(double price, double biddings) {
        
    }

    @Override
    public void reportBiddingLoss(double price, String reason) {
        
    }

    @Override
    public void showAd(Activity activity) {
        SdkLogger.writeLog("show = %s", RewardVideoAdapter.class.getName());
        // Without a loaded ad or an activity this does nothing, and no failure is reported.
        if (rewardAd != null && activity != null) {
            // A new listener is attached on each show, so events reach this adapter's notify
            // methods.
            rewardAd.setAdInteractionListener(new RewardInteractionListener(this));
            rewardAd.show(activity);
        }
    }

}
