/*
 * Loads a splash ad for a slot and reports the result to one listener. load tags the slot builder
 * with the splash type and hands the slot, with no Activity, to the AdBiddingManager singleton.
 * Its success and fail callbacks reach the listener through ThreadUtils.runOnMainThread. A null
 * slot fails with error 1001 before any request.
 */
package com.elvazo.ltsdk.core.load.splash;

import com.elvazo.ltsdk.bidding.AdBiddingManager;
import com.elvazo.ltsdk.bidding.interfaces.AdLoadCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.SdkLogger;
import com.elvazo.ltsdk.utils.ThreadUtils;

public class LTAdSplashLoader {

    private final LTAdSlot ltAdSlot;
    /**
     * Package-private rather than private, so other classes in the splash package can read this
     * listener directly.
     */
    final LTAdSplashLoadListener ltAdSplashLoadListener;

    public LTAdSplashLoader(LTAdSlot ltAdSlot, LTAdSplashLoadListener ltAdSplashLoadListener) {
        this.ltAdSlot = ltAdSlot;
        this.ltAdSplashLoadListener = ltAdSplashLoadListener;
    }

    // 加载开屏广告
    public void load() {
        SdkLogger.writeLog("get splash ad loader");

        if (ltAdSlot == null) {
            if (ltAdSplashLoadListener != null) {
                ThreadUtils.runOnMainThread(
                        () -> ltAdSplashLoadListener.onAdLoadFailed(1001, "LTAdSlot is null")
                );
            }
            return;
        }

        // The type is written into the slot's builder before loadAd, so the bidding manager sees a
        // SPLASH slot.
        ltAdSlot.getBuilder().setAdType(AdType.SPLASH.getValue());

        // 交给竞价管理器加载广告，结果切回主线程回调
        AdBiddingManager.getInstance().loadAd(null, ltAdSlot, new AdLoadCallback() {
            @Override
            public void success(LTBaseAd ad) {
                ThreadUtils.runOnMainThread(() -> {

                    // The listener gets the LTSplashAd first, then the win is reported. A null ad
                    // or listener means neither call happens.
                    if (ad != null && ltAdSplashLoadListener != null) {
                        ltAdSplashLoadListener.onLoaded((LTSplashAd) ad);
                        ad.requestBiddingSuccess();
                    }
                });
            }

            @Override
            public void fail(int code, String message) {
                ThreadUtils.runOnMainThread(() -> {
                    // The bidding manager's code and message are forwarded unchanged.
                    if (ltAdSplashLoadListener != null) {
                        ltAdSplashLoadListener.onAdLoadFailed(code, message);
                    }
                });
            }
        });
    }
}
