package com.elvazo.ltsdk.adapter.imp.qingyun;

import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdResult;
import com.elvazo.ltsdk.core.qy.ads.interstitial.LTAdQYInterstitial;
import com.elvazo.ltsdk.utils.SdkLogger;

/** QingYun interstitial; it shows on the Activity it was loaded with. */
public final class QingYunInterstitialLoader extends InterstitialAdResult {
    public LTAdQYInterstitial interstitialAd;
    public boolean loaded;
    public boolean shown;

    @Override
    public double getEcpm() {
        if (interstitialAd == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : interstitialAd.getECPM();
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
        return loaded && !shown && interstitialAd != null;
    }

    @Override
    public void destroy() {
        loaded = false;
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        SdkLogger.writeLog("show = %s", QingYunInterstitialLoader.class.getName());
        if (interstitialAd != null && loaded) {
            shown = true;
            interstitialAd.showAD();
        }
    }
}
