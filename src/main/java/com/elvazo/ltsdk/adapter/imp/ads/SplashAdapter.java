/*
 * Holds a loaded splash ad for the framework's bidding and display flow. SplashLoadListener
 * assigns splashAd after a successful load; destroy releases it and clears the field, after which
 * the adapter is destroyed, expired and not ready. sourceTag starts empty, is set by getDs, and is
 * passed by SplashInteractionListener to the show and click reports. Calling getDs before the ad
 * is shown therefore changes what those reports carry. A configured price wins over the ad's eCPM,
 * and the remaining price getters defer to EcpmDefaults.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import android.view.ViewGroup;

import com.elvazo.ltadsdk.api.ad.SYSplashAd;
import com.elvazo.ltsdk.adapter.base.splash.AbstractSplashAd;
import com.elvazo.ltsdk.adapter.manager.AdManager;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.bean.response.MediaSiteDualSplashSdk;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.SdkLogger;

public final class SplashAdapter extends AbstractSplashAd {
    public SYSplashAd splashAd;
    /**
     * Used only by getDs, to look up the concat configuration for this slot.
     */
    public LTAdSlot adSlot;
    public String sourceTag = "";

    @Override
    public String getPrice() {
        return "";
    }

    @Override
    public boolean isDestroy() {
        return splashAd == null || !splashAd.isValid();
    }

    @Override
    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
    }

    @Override
    public boolean isClientBidding() {
        return true;
    }

    @Override
    public boolean isExpired() {
        return splashAd == null || !splashAd.isValid();
    }

    @Override
    public boolean isReady() {
        return splashAd != null && splashAd.isValid();
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        SdkLogger.writeLog("show = %s", SplashAdapter.class.getName());
        // A missing ad or container makes this a silent no-op.
        if (splashAd != null && viewGroup != null) {
            splashAd.setAdInteractionListener(new SplashInteractionListener(this));
            splashAd.showFullSplashView(viewGroup);
        }
    }


    public MediaSiteDualSplashSdk getDs() {
        // The tag is set before the lookup, so it changes even when no bean is found and null is
        // returned.
        sourceTag = "1";
        // Returns the dual splash settings of the concat entry that AdManager finds for this slot,
        // or null when there is none.
        ADNInfo.Bean.MediaSiteBean.ConcatListBean bean = AdManager.getInstance().findConcatBean(adSlot);
        return bean == null ? null : bean.getDs();
    }

    @Override
    public double getMaxEcpm() {
        // With a configured 40 and an ad eCPM of 25 this returns 40. On an exception the read is
        // retried once, and 0 is returned if both attempts fail.
        if (splashAd == null) return 0;
        try {
            return Math.max(splashAd.getEcpm(), this.getEcpm());
        } catch (Exception ignored) {
        }
        try {
            return Math.max(splashAd.getEcpm(), this.getEcpm());
        } catch (Exception ignored) {
        }
        return 0;
    }

    @Override
    public double getFloorPrice() {
        return EcpmDefaults.getDefaultEcpm();
    }

    @Override
    public double getReservePrice() {
        return EcpmDefaults.getDefaultEcpm();
    }

    @Override
    public double getWinPrice() {
        return EcpmDefaults.getDefaultEcpm();
    }

    @Override
    public double getLossPrice() {
        return EcpmDefaults.getDefaultEcpm();
    }

    @Override
    public double getEcpm() {
        // With no ad there is no price, even when a configured price exists.
        if (splashAd == null) return 0;
        // A configured price other than -1 takes precedence over the ad's own eCPM.
        if (super.adapter != null && super.adapter.getFixedEcpm() != -1) {
            return super.adapter.getFixedEcpm();
        }
        // Reading the ad's eCPM is attempted twice, and 0 is returned only if both attempts throw.
        try {
            return splashAd.getEcpm();
        } catch (Exception ignored) {

        }
        try {
            return splashAd.getEcpm();
        } catch (Exception ignored) {

        }
        return 0;
    }

    @Override
    public void reportBiddingSuccess(double price,double biddings) {
    }

    @Override
    public void reportBiddingLoss(double price, String reason) {

    }

    @Override
    public void setBidToken(String bidToken) {

    }

}
