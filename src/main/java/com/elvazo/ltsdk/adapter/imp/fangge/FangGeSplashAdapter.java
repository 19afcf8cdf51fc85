package com.elvazo.ltsdk.adapter.imp.fangge;

import android.view.ViewGroup;

import com.elvazo.ltadsdk.api.ad.SYSplashAd;
import com.elvazo.ltsdk.adapter.base.splash.AbstractSplashAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.SdkLogger;

/** FangGe splash ad. */
public final class FangGeSplashAdapter extends AbstractSplashAd {
    public SYSplashAd splashAd;
    public LTAdSlot slot;

    @Override
    public double getEcpm() {
        if (splashAd == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : splashAd.getEcpm();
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
        return splashAd != null && splashAd.isValid();
    }

    @Override
    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        SdkLogger.writeLog("show = %s", FangGeSplashAdapter.class.getName());
        if (splashAd != null && container != null) {
            splashAd.showFullSplashView(container);
        }
    }
}
