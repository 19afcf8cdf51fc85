package com.elvazo.ltsdk.adapter.imp.taku;

import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.splash.AbstractSplashAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBSplashAd;
import com.elvazo.ltsdk.utils.SdkLogger;

/** Taku splash ad. */
public final class TakuSplashAdapter extends AbstractSplashAd {
    public LMBSplashAd splashAd;
    public LTAdSlot slot;

    @Override
    public double getEcpm() {
        if (splashAd == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : TakuEcpm.of(splashAd.getLMBAd());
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
        return splashAd != null && splashAd.isAdReady();
    }

    @Override
    public void destroy() {
        if (splashAd != null) {
            splashAd.onDestroy();
            splashAd = null;
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        SdkLogger.writeLog("show = %s", TakuSplashAdapter.class.getName());
        if (splashAd != null && container != null) {
            splashAd.show(container);
        }
    }
}
