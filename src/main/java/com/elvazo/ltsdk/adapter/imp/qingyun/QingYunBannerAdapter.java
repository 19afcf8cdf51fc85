package com.elvazo.ltsdk.adapter.imp.qingyun;

import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.banner.BannerResult;
import com.elvazo.ltsdk.core.qy.ads.banner.LTAdQYBanner;
import com.elvazo.ltsdk.utils.SdkLogger;

/** QingYun banner: the banner loads into its own container, which moves into the app's on show. */
public final class QingYunBannerAdapter extends BannerResult {
    public LTAdQYBanner bannerAd;
    public ViewGroup container;
    public boolean loaded;
    public boolean shown;

    @Override
    public double getEcpm() {
        if (bannerAd == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : bannerAd.getECPM();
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
        return loaded && bannerAd != null;
    }

    @Override
    public void destroy() {
        loaded = false;
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public void showAd(ViewGroup parent) {
        SdkLogger.writeLog("show = %s", QingYunBannerAdapter.class.getName());
        if (parent == null || container == null || !loaded) {
            return;
        }
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        parent.addView(container);
        shown = true;
    }
}
