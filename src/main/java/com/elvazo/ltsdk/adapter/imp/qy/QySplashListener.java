/*
 * Receives QY splash events and forwards them to the owning QySplashAdapter. A load settles the
 * fill with the ad's ECPM when it is positive, or through checkFillOrFail otherwise. Dismissal
 * closes the ad, and failures carry the error code and message, or -1 with a generic message when
 * no error object arrives. Presentation only logs the price, and ticks are ignored.
 */
package com.elvazo.ltsdk.adapter.imp.qy;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;
import com.elvazo.ltsdk.core.qy.ads.splash.LTAdQYSplashEventListener;
import com.elvazo.ltsdk.utils.SdkLogger;

/**
 * <p> 描述 : QY 开屏广告 回调</li>
 */
public final class QySplashListener implements LTAdQYSplashEventListener {

    public final QySplashAdapter adapter;

    public QySplashListener(QySplashAdapter qySplashAdapter) {
        this.adapter = qySplashAdapter;
    }

    @Override
    public void onADExposed() {
        // Exposure is reported through reportShow rather than a notify call.
        adapter.reportShow("");
    }

    @Override
    public void onADClicked() {
        adapter.bid("");
    }

    @Override
    public void onADLoaded() {
        SdkLogger.writeLog("QY Splash %s", "onADLoaded");
        if (adapter.splashAd != null) {
            int validPriceInt = adapter.splashAd.getECPM();
            // An ECPM of 25 calls loadWithPrice(25). A value of 0 falls through to
            // checkFillOrFail, as does a missing splash.
            if (validPriceInt > 0) {
                adapter.loadWithPrice(validPriceInt);
            } else {
                adapter.checkFillOrFail();
            }
        } else {
            adapter.checkFillOrFail();
        }
    }

    @Override
    public void onDismissed() {
        adapter.notifyClosed();
    }

    @Override
    public void onADPresent() {
        // Logs 0 when the splash reference is null.
        int ecpm = adapter.splashAd != null ? adapter.splashAd.getECPM() : 0;
        SdkLogger.writeLog("QY Splash = %s", ecpm);
    }

    @Override
    public void onADFailed(LTAdQYError ltAdQYError) {
        if (ltAdQYError != null) {
            adapter.notifyFail(ltAdQYError.getErrorCode(), ltAdQYError.getErrorMsg());
        } else {
            adapter.notifyFail(-1, "Unknown error");
        }
    }

    @Override
    public void onADTick(long millisUntilFinished) {

    }
}
