package com.elvazo.ltsdk.adapter.imp.sigmob;

import android.content.Context;
import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdResult;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.elvazo.ltsdk.utils.SdkLogger;

/** Sigmob interstitial ad: the loaded WindNewInterstitialAd and how it is priced and shown. */
public final class SigMobInterstitialLoader extends InterstitialAdResult {
    public WindNewInterstitialAd interstitialAd;
    public LTAdSlot slot;
    public Context context;

    /** The configured fixed price where there is one, else the network's eCPM. */
    @Override
    public double getEcpm() {
        if (interstitialAd == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : interstitialAd.getEcpm();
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
        return interstitialAd != null;
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        SdkLogger.writeLog("show = %s", SigMobInterstitialLoader.class.getName());
        if (activity == null || interstitialAd == null) {
            return;
        }
        interstitialAd.show(activity);
    }
}
