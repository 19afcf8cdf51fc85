package com.elvazo.ltsdk.adapter.imp.qingyun;

import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.splash.NetworkSplashAd;
import com.elvazo.ltsdk.core.qy.ads.splash.LTAdQYSplash;
import com.elvazo.ltsdk.utils.SdkLogger;

/**
 * <p> 描述 : QY 开屏广告 Adapter</li>
 */
public final class QingYunSplashAdapter extends NetworkSplashAd {
    public LTAdQYSplash splashAd;

    @Override
    public boolean isReady() {
        // Validity is delegated to splashAd.isValid(), so isReady() is always the exact opposite
        // of isExpired().
        return splashAd != null && splashAd.isValid();
    }

    @Override
    public boolean isExpired() {
        // isDestroy() uses the same test, so an ad that is still held but no longer valid also
        // reads as destroyed.
        return splashAd == null || !splashAd.isValid();
    }

    @Override
    public double getEcpm() {
        if (splashAd == null) {
            return 0;
        }
        // 竞价价格为 -1 时使用广告自身的 ECPM
        return adapter != null && adapter.getBidEcpm() != -1.0
                ? adapter.getBidEcpm() : splashAd.getECPM();
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        SdkLogger.writeLog("show = %s" , QingYunSplashAdapter.class.getName());
        // Does nothing and notifies nothing if either the ad or the container is null.
        if (splashAd != null && viewGroup != null) {
            splashAd.showAd(viewGroup);
        }
    }

    @Override
    public String getPrice() {
        return "";
    }

    @Override
    public boolean isClientBidding() {
        return true;
    }

    // 竞价相关方法为空实现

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
    public boolean isDestroy() {
        return splashAd == null || !splashAd.isValid();
    }

    @Override
    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
            // Cleared so that isReady() is false afterwards without calling isValid() on a
            // destroyed ad.
            splashAd = null;
        }
    }

    @Override
    public double getMaxEcpm() {
        if (splashAd == null) {
            return 0;
        }
        // Example: own ECPM 6 with bid 9 gives 9; with bid -1 it gives 6.
        return Math.max(splashAd.getECPM(), getEcpm());
    }

    @Override
    public double getFloorPrice() {
        // All four price getters return 0 for this adapter.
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
}
