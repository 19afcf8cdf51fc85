/*
 * Loads a banner ad for a caller-supplied slot and reports the outcome to a single listener. load
 * tags the slot's builder with the banner type and passes the slot, with no Activity, to the
 * AdBiddingManager singleton. It then relays that manager's success or fail callback through
 * ThreadUtils.runOnMainThread. A null slot stops early with error 1001 and never reaches the
 * bidding manager.
 */
package com.elvazo.ltsdk.core.load.banner;

import com.elvazo.ltsdk.bidding.AdBiddingManager;
import com.elvazo.ltsdk.bidding.interfaces.AdLoadCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.SdkLogger;
import com.elvazo.ltsdk.utils.ThreadUtils;

public class LTAdBannerLoader {
    private final LTAdSlot ltAdSlot;
    private final LTAdBannerLoadListener ltAdBannerLoadListener;

    public LTAdBannerLoader(LTAdSlot ltAdSlot, LTAdBannerLoadListener ltAdBannerLoadListener) {
        this.ltAdSlot = ltAdSlot;
        this.ltAdBannerLoadListener = ltAdBannerLoadListener;
    }

    // 加载横幅广告
    public void load() {
        SdkLogger.writeLog("get banner ad loader");
        // A null slot ends here with code 1001. The listener check sits outside the posted lambda,
        // so nothing is posted when there is no listener.
        if (ltAdSlot == null) {
            if (ltAdBannerLoadListener != null) {
                ThreadUtils.runOnMainThread(() -> ltAdBannerLoadListener.onAdLoadFailed(1001, "LTAdSlot is null")
                );
            }
            return;
        }

        // The type is set on the builder before loadAd, so the slot reaches the bidding manager
        // already tagged as BANNER.
        ltAdSlot.getBuilder().setAdType(AdType.BANNER.getValue());

        // 交给竞价管理器加载广告，结果切回主线程回调
        AdBiddingManager.getInstance().loadAd(null, ltAdSlot, new AdLoadCallback() {
            @Override
            public void success(LTBaseAd ad) {
                ThreadUtils.runOnMainThread(() -> {
                    // A null ad or a missing listener drops the result silently and skips
                    // requestBiddingSuccess. Otherwise the listener gets the LTBannerAd first and
                    // the win is reported after.
                    if (ad != null && ltAdBannerLoadListener != null) {
                        ltAdBannerLoadListener.onLoaded((LTBannerAd) ad);
                        ad.requestBiddingSuccess();
                    }
                });
            }

            @Override
            public void fail(int code, String message) {
                ThreadUtils.runOnMainThread(() -> {
                    if (ltAdBannerLoadListener != null) {
                        ltAdBannerLoadListener.onAdLoadFailed(code, message);
                    }
                });
            }
        });
    }
}
