/*
 * Loads a rewarded video ad for a slot and reports the result to one listener. load tags the slot
 * builder with the reward type and passes the slot, with no Activity, to the AdBiddingManager
 * singleton. Its success and fail callbacks are relayed through ThreadUtils.runOnMainThread. A
 * null slot yields error 1001 and no request is made.
 */
package com.elvazo.ltsdk.core.load.rewardvideo;

import com.elvazo.ltsdk.bidding.AdBiddingManager;
import com.elvazo.ltsdk.bidding.interfaces.AdLoadCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.SdkLogger;
import com.elvazo.ltsdk.utils.ThreadUtils;

public class LTAdRewardVideoLoader {
    private final LTAdSlot ltAdSlot;
    private final LTAdRewardVideoLoadListener ltAdRewardVideoLoadListener;

    public LTAdRewardVideoLoader(LTAdSlot ltAdSlot, LTAdRewardVideoLoadListener ltAdRewardVideoLoadListener) {
        this.ltAdSlot = ltAdSlot;
        this.ltAdRewardVideoLoadListener = ltAdRewardVideoLoadListener;
    }

    // 加载激励视频广告
    public void load() {
        SdkLogger.writeLog("get reward ad loader");

        // Code 1001 is the only error this class creates itself. Any other code comes from the
        // bidding manager's fail callback.
        if (ltAdSlot == null) {
            if (ltAdRewardVideoLoadListener != null) {
                ThreadUtils.runOnMainThread(
                        () -> ltAdRewardVideoLoadListener.onAdLoadFailed(1001, "LTAdSlot is null")
                );
            }
            return;
        }

        // This must run before loadAd so the slot is typed as REWARD when bidding starts.
        ltAdSlot.getBuilder().setAdType(AdType.REWARD.getValue());

        // 交给竞价管理器加载广告，结果切回主线程回调
        AdBiddingManager.getInstance().loadAd(null, ltAdSlot, new AdLoadCallback() {
            @Override
            public void success(LTBaseAd ad) {
                ThreadUtils.runOnMainThread(() -> {
                    // The cast to LTRewardVideoAd relies on the REWARD type set above.
                    // requestBiddingSuccess is skipped whenever the ad or the listener is null.
                    if (ad != null && ltAdRewardVideoLoadListener != null) {
                        ltAdRewardVideoLoadListener.onLoaded((LTRewardVideoAd) ad);
                        ad.requestBiddingSuccess();
                    }
                });
            }

            @Override
            public void fail(int code, String message) {
                ThreadUtils.runOnMainThread(() -> {
                    if (ltAdRewardVideoLoadListener != null) {
                        ltAdRewardVideoLoadListener.onAdLoadFailed(code, message);
                    }
                });
            }
        });
    }
}
