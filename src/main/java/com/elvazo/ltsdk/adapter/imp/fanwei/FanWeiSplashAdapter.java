package com.elvazo.ltsdk.adapter.imp.fanwei;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.splash.AbstractSplashAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAd;
import com.elvazo.ltsdk.utils.SdkLogger;

/** FanWei splash ad: the loaded PtgAd and how it is priced and shown. */
public final class FanWeiSplashAdapter extends AbstractSplashAd {
    public PtgAd ad;
    public LTAdSlot slot;
    public Context context;

    /** The configured fixed price where there is one, else the network's eCPM. */
    @Override
    public double getEcpm() {
        if (ad == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : ad.getEcpm();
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
        return ad != null;
    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        SdkLogger.writeLog("show = %s", FanWeiSplashAdapter.class.getName());
        if (container == null || ad == null) {
            return;
        }
        ad.show(container);
    }
}
