// Stand-in for the FanWei ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.fy.adsdk.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvazo.ltsdk.core.fy.adsdk.lib.model.AdSlot;

public final class PtgAdSdk {
    public static final int NO_FILL = 30001;
    private static final PtgAdSdk INSTANCE = new PtgAdSdk();

    public static PtgAdSdk get() {
        return INSTANCE;
    }

    public void loadSplashAd(Context context, AdSlot slot, PtgAdListener listener) {
        noFill(listener);
    }

    public void loadBannerExpressAd(Context context, AdSlot slot, PtgAdListener listener) {
        noFill(listener);
    }

    public void loadInteractionExpressAd(Context context, AdSlot slot, PtgAdListener listener) {
        noFill(listener);
    }

    public void loadRewardVideoAd(Context context, AdSlot slot, PtgAdListener listener) {
        noFill(listener);
    }

    public void loadNativeExpressAd(Context context, AdSlot slot, PtgAdListener listener) {
        noFill(listener);
    }

    private static void noFill(PtgAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdError(NO_FILL, "无填充"));
    }
}
