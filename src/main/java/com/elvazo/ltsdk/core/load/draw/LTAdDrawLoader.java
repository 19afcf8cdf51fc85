/*
 * Loads a draw ad for a slot and reports the result to whichever of two listener types the caller
 * chose at construction. load tags the slot builder with the draw type and hands the slot, with no
 * Activity, to the AdBiddingManager singleton. Success or failure is forwarded through
 * ThreadUtils.runOnMainThread to each non-null listener. A null slot fails with error 1001 and
 * skips the bidding manager.
 */
package com.elvazo.ltsdk.core.load.draw;

import com.elvazo.ltsdk.bidding.AdBiddingManager;
import com.elvazo.ltsdk.bidding.interfaces.AdLoadCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.SdkLogger;
import com.elvazo.ltsdk.utils.ThreadUtils;

public class LTAdDrawLoader {

    /**
     * Each constructor fills only one of these two private listener fields, and nothing else in
     * the class assigns them. At most one of them is therefore non-null.
     */
    private LTAdDrawLoadListener ltAdDrawLoadListener;
    private LTAdDrawNativeLoadListener ltAdDrawNativeLoadListener;
    private LTAdSlot ltAdSlot;

    public LTAdDrawLoader(LTAdSlot ltAdSlot, LTAdDrawLoadListener ltAdDrawLoadListener) {
        this.ltAdSlot = ltAdSlot;
        this.ltAdDrawLoadListener = ltAdDrawLoadListener;
    }

    public LTAdDrawLoader(LTAdSlot ltAdSlot, LTAdDrawNativeLoadListener adDrawNativeLoadListener) {
        this.ltAdSlot = ltAdSlot;
        this.ltAdDrawNativeLoadListener = adDrawNativeLoadListener;
    }

    // load
    public void load() {
        SdkLogger.writeLog("get draw ad loader");
        if (ltAdSlot == null) {
            // The runnable is posted even when both listeners are null, because each listener is
            // checked inside it rather than before posting.
            ThreadUtils.runOnMainThread(() -> {

                if (ltAdDrawLoadListener != null) {
                    ltAdDrawLoadListener.onAdLoadFailed(1001, "LTAdSlot is null");
                }

                if (ltAdDrawNativeLoadListener != null) {
                    ltAdDrawNativeLoadListener.onAdLoadFailed(1001, "LTAdSlot is null");
                }

            });

            return;
        }

        // The slot must carry the DRAW type before loadAd, because the bidding manager receives
        // only the slot and no separate type.
        ltAdSlot.getBuilder().setAdType(AdType.DRAW.getValue());

        // 交给竞价管理器加载广告，结果切回主线程回调
        AdBiddingManager.getInstance().loadAd(null, ltAdSlot, new AdLoadCallback() {
            @Override
            public void success(LTBaseAd ad) {
                ThreadUtils.runOnMainThread(() -> {
                    // Both branches cast the ad to LTDrawAd. Since at most one listener is set,
                    // requestBiddingSuccess runs at most once per successful load.
                    if (ad != null && ltAdDrawLoadListener != null) {
                        ltAdDrawLoadListener.onLoaded((LTDrawAd) ad);
                        ad.requestBiddingSuccess();
                    }
                    if (ad != null && ltAdDrawNativeLoadListener != null) {
                        ltAdDrawNativeLoadListener.onLoaded((LTDrawAd) ad);
                        ad.requestBiddingSuccess();
                    }
                });
            }

            @Override
            public void fail(int code, String message) {
                ThreadUtils.runOnMainThread(() -> {
                    // The code and message come straight from the bidding manager and are passed
                    // on unchanged to whichever listener exists.
                    if (ltAdDrawLoadListener != null) {
                        ltAdDrawLoadListener.onAdLoadFailed(code, message);
                    }
                    if (ltAdDrawNativeLoadListener != null) {
                        ltAdDrawNativeLoadListener.onAdLoadFailed(code, message);
                    }
                });
            }
        });
    }
}
