/*
 * Receives the splash load result and hands it to SplashAdapter. A failure is passed on with the
 * SDK's code and message. A success stores the ad on the adapter and then reports either a price
 * or a plain fill check.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYSplashAd;
import com.elvazo.ltadsdk.api.listener.SYSplashAdLoaderListener;
import com.elvazo.ltsdk.utils.SdkLogger;

public final class SplashLoadListener implements SYSplashAdLoaderListener {
    public final SplashAdapter adapter;

    public SplashLoadListener(SplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSplashLoadFail(AdError error) {
        SdkLogger.writeLog("load splash ad status -1 = {%s; %s}", error.getCode(), error.getMessage());
        adapter.notifyFail(error.getCode(), error.getMessage());
    }

    @Override
    public void onSplashLoadSuccess(SYSplashAd syNativeAd) {
        SdkLogger.writeLog("load splash ad status -1 = success");
        // Stored before reporting, so the adapter already holds the ad when the price or fill
        // result is handled.
        adapter.splashAd = syNativeAd;
        int price = syNativeAd.getEcpm();
        // The integer eCPM decides the path: 30 goes to loadWithPrice(30), while 0 or below goes
        // to checkFillOrFail.
        if (price > 0) {
            adapter.loadWithPrice(price);
        } else {
            adapter.checkFillOrFail();
        }
    }
}
