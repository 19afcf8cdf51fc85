/*
 * Loads an interstitial ad for a slot, optionally tied to an Activity, and reports the result to
 * one listener. load tags the slot builder with the interstitial type, then passes the held
 * Activity and the slot to the AdBiddingManager singleton. Its success or fail callback is relayed
 * through ThreadUtils.runOnMainThread. A null slot fails with error 1001 without reaching the
 * bidding manager.
 */
package com.elvazo.ltsdk.core.load.interstitial;

import android.app.Activity;

import com.elvazo.ltsdk.bidding.AdBiddingManager;
import com.elvazo.ltsdk.bidding.interfaces.AdLoadCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.SdkLogger;
import com.elvazo.ltsdk.utils.ThreadUtils;

public class LTAdInterstitialLoader {
    private final LTAdSlot ltAdSlot;
    private final LTAdInterstitialLoadListener ltAdInterstitialLoadListener;
    /**
     * Left null by the two-argument constructor. Whatever value is held, null included, is passed
     * straight to loadAd as its first argument.
     */
    private Activity activity;

    public LTAdInterstitialLoader(LTAdSlot ltAdSlot, LTAdInterstitialLoadListener ltAdInterstitialLoadListener) {
        this.ltAdSlot = ltAdSlot;
        this.ltAdInterstitialLoadListener = ltAdInterstitialLoadListener;
    }

    public LTAdInterstitialLoader(Activity activity, LTAdSlot ltAdSlot, LTAdInterstitialLoadListener ltAdInterstitialLoadListener) {
        this.activity = activity;
        this.ltAdSlot = ltAdSlot;
        this.ltAdInterstitialLoadListener = ltAdInterstitialLoadListener;
    }

    // 加载插屏广告
    public void load() {

        SdkLogger.writeLog("get interstitial ad loader");

        // Code 1001 is the only error this class produces itself. Every other code arrives through
        // the fail callback below.
        if (ltAdSlot == null) {
            if (ltAdInterstitialLoadListener != null) {
                ThreadUtils.runOnMainThread(
                        () -> ltAdInterstitialLoadListener.onAdLoadFailed(1001, "LTAdSlot is null")
                );
            }
            return;
        }

        // Tagging the builder before loadAd means the bidding request is built for the
        // interstitial type.
        ltAdSlot.getBuilder().setAdType(AdType.INTERSTITIAL.getValue());

        // 交给竞价管理器加载广告，结果切回主线程回调
        AdBiddingManager.getInstance().loadAd(activity, ltAdSlot, new AdLoadCallback() {
            @Override
            public void success(LTBaseAd ad) {
                ThreadUtils.runOnMainThread(() -> {
                    // The result is passed on only when both the ad and the listener exist.
                    // onLoaded runs before requestBiddingSuccess, so the listener holds the
                    // LTInterstitialAd before the win is reported.
                    if (ad != null && ltAdInterstitialLoadListener != null) {
                        ltAdInterstitialLoadListener.onLoaded((LTInterstitialAd) ad);
                        ad.requestBiddingSuccess();
                    }
                });
            }

            @Override
            public void fail(int code, String message) {
                ThreadUtils.runOnMainThread(() -> {
                    if (ltAdInterstitialLoadListener != null) {
                        ltAdInterstitialLoadListener.onAdLoadFailed(code, message);
                    }
                });
            }
        });
    }
}
