package com.elvazo.ltsdk.adapter.imp.tuia;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.splash.AbstractSplashAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.ta.core.splash.JuTuiSplashAd;
import com.elvazo.ltsdk.utils.SdkLogger;

/** TuiA splash ad: the loaded JuTuiSplashAd and how it is priced and shown. */
public final class TuiASplashAdapter extends AbstractSplashAd {
    public JuTuiSplashAd splashAd;
    public LTAdSlot slot;
    public Context context;

    /** The configured fixed price where there is one, else the network's eCPM. */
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
        return splashAd != null;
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
        SdkLogger.writeLog("show = %s", TuiASplashAdapter.class.getName());
        if (container == null || splashAd == null) {
            return;
        }
        splashAd.show(container);
    }
}
