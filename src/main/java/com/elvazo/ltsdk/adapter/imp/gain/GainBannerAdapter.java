package com.elvazo.ltsdk.adapter.imp.gain;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.banner.BannerResult;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.gt.api.BannerAd;
import com.elvazo.ltsdk.utils.SdkLogger;

/** AdGain banner ad: the loaded BannerAd and how it is priced and shown. */
public final class GainBannerAdapter extends BannerResult {
    public BannerAd bannerAd;
    public LTAdSlot slot;
    public Context context;

    /** The configured fixed price where there is one, else the network's eCPM. */
    @Override
    public double getEcpm() {
        if (bannerAd == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : bannerAd.getEcpm();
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
        return bannerAd != null;
    }

    @Override
    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        SdkLogger.writeLog("show = %s", GainBannerAdapter.class.getName());
        if (container == null || bannerAd == null) {
            return;
        }
        bannerAd.show(container);
    }
}
