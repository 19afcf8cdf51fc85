package com.elvazo.ltsdk.adapter.imp.fanwei;

import android.content.Context;
import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdResult;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAd;
import com.elvazo.ltsdk.utils.SdkLogger;

/** FanWei interstitial ad: the loaded PtgAd and how it is priced and shown. */
public final class FanWeiInterstitialLoader extends InterstitialAdResult {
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
    public void showAd(Activity activity) {
        SdkLogger.writeLog("show = %s", FanWeiInterstitialLoader.class.getName());
        if (activity == null || ad == null) {
            return;
        }
        ad.show(activity);
    }
}
