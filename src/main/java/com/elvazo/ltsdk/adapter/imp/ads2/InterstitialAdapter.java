/*
 * Wraps an LMB interstitial ad as an InterstitialAdResult for the mediation layer:
 * InterstitialListener reports its load and show outcome, and this class answers price and
 * readiness queries and shows or destroys the ad. The price comes from splashAdapter when it has
 * one and otherwise from the ad's own eCPM info. The other price getters return a shared default,
 * except getMaxEcpm, which reuses calcEcpm. Once destroy clears interstitialAd, every state check
 * treats the ad as gone.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import android.app.Activity;

import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdResult;
import com.elvazo.ltsdk.adapter.imp.ads.EcpmDefaults;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAd;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAdEcpmInfo;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBInterstitialAd;
import com.elvazo.ltsdk.utils.SdkLogger;

/*========================================= 插屏结果 =============================================*/

public final class InterstitialAdapter extends InterstitialAdResult {

    //插屏
    public LMBInterstitialAd interstitialAd;

    @Override
    public double getEcpm() {
        // A -1 from splashAdapter means no price; any other value, including 0, is returned as is.
        if (splashAdapter != null && splashAdapter.getEcpm() != -1) {
            return splashAdapter.getEcpm();
        } else {
            return calcEcpm();
        }
    }

    @Override
    @androidx.annotation.NonNull
    public String getBidToken() {
        return "";
    }

    @Override
    public boolean isClientBidding() {
        return true;
    }

    @Override
    public double getMinEcpm() {
        return EcpmDefaults.defaultEcpm();
    }

    @Override
    public double getMaxEcpm() {
        return calcEcpm();
    }

    @Override
    public double getAvgEcpm() {
        return EcpmDefaults.defaultEcpm();
    }

    @Override
    public double getBidEcpm() {
        return EcpmDefaults.defaultEcpm();
    }

    @Override
    public double getFloorEcpm() {
        return EcpmDefaults.defaultEcpm();
    }

    public double calcEcpm() {
        try {
            if (interstitialAd != null) {
                LMBAd lmbAd = interstitialAd.getLMBAd();
                if (lmbAd != null) {
                    LMBAdEcpmInfo lmbAdEcpmInfo = lmbAd.getEcpmInfo();
                    if (lmbAdEcpmInfo != null) {
                        // Math.max keeps the SDK eCPM when splashAdapter gives -1 or a lower
                        // value; for example, SDK 90 with splashAdapter 60 yields 90.
                        return Math.max(lmbAdEcpmInfo.getEcpm(LMBAdConst.CURRENCY.RMB_CENT), splashAdapter != null ? splashAdapter.getEcpm() : 0d);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0d;
    }

    @Override
    public void setBidToken(String bidToken) {

    }

    @Override
    public boolean isReady() {
        // Readiness only checks that the ad object exists; the SDK's own ready state is not read
        // here.
        return interstitialAd != null;
    }

    @Override
    public boolean isExpired() {
        return interstitialAd == null;
    }

    @Override
    public boolean isDestroy() {
        return interstitialAd == null;
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
            interstitialAd = null;
        }
    }

    @Override
    public void showAd(@androidx.annotation.NonNull Activity activity) {
        SdkLogger.writeLog("show = %s", InterstitialAdapter.class.getName());
        // Showing is delegated to the SDK, and show failures then arrive through
        // InterstitialListener.onAdShowFail.
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
    }

    @Override
    public void reportBiddingLoss(double v, @androidx.annotation.NonNull String s) {

    }

    @Override
    public void reportBiddingSuccess(double v, double v1) {

    }
}
