// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk;

import android.os.Handler;
import android.os.Looper;

import com.elvazo.ltadsdk.api.SYAdLoadParams;
import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYBannerAd;
import com.elvazo.ltadsdk.api.ad.SYFeedExpressAd;
import com.elvazo.ltadsdk.api.ad.SYInterstitialAd;
import com.elvazo.ltadsdk.api.ad.SYNativeAd;
import com.elvazo.ltadsdk.api.ad.SYRewardVideoAd;
import com.elvazo.ltadsdk.api.ad.SYSplashAd;
import com.elvazo.ltadsdk.api.listener.SYBannerAdLoaderListener;
import com.elvazo.ltadsdk.api.listener.SYFeedExpressAdLoaderListener;
import com.elvazo.ltadsdk.api.listener.SYInterstitialAdLoaderListener;
import com.elvazo.ltadsdk.api.listener.SYNativeAdLoaderListener;
import com.elvazo.ltadsdk.api.listener.SYRewardVideoAdLoaderListener;
import com.elvazo.ltadsdk.api.listener.SYSplashAdLoaderListener;

/** Answers every load, on the main thread, with a blank ad; a load without a slot id fails. */
public final class SYAdManager {
    private final Handler main = new Handler(Looper.getMainLooper());

    private static AdError missingSlot(SYAdLoadParams p) {
        return p == null || p.getSlotId() == null || p.getSlotId().isEmpty() ? new AdError(40001, "slot id is empty") : null;
    }

    public void loadSplashAd(SYAdLoadParams p, SYSplashAdLoaderListener l) {
        AdError e = missingSlot(p);
        main.post(() -> { if (e != null) l.onSplashLoadFail(e); else l.onSplashLoadSuccess(new SYSplashAd()); });
    }

    public void loadRewardAd(SYAdLoadParams p, SYRewardVideoAdLoaderListener l) {
        AdError e = missingSlot(p);
        main.post(() -> { if (e != null) l.onRewardLoadFail(e); else l.onRewardLoadSuccess(new SYRewardVideoAd()); });
    }

    public void loadBannerAd(SYAdLoadParams p, SYBannerAdLoaderListener l) {
        AdError e = missingSlot(p);
        main.post(() -> { if (e != null) l.onBannerLoadFail(e); else l.onBannerLoadSuccess(new SYBannerAd()); });
    }

    public void loadInterstitialAd(SYAdLoadParams p, SYInterstitialAdLoaderListener l) {
        AdError e = missingSlot(p);
        main.post(() -> { if (e != null) l.onInterstitialLoadFail(e); else l.onInterstitialLoadSuccess(new SYInterstitialAd()); });
    }

    public void loadNativeAd(SYAdLoadParams p, SYNativeAdLoaderListener l) {
        AdError e = missingSlot(p);
        main.post(() -> { if (e != null) l.onNativeLoadFail(e); else l.onNativeLoadSuccess(new SYNativeAd()); });
    }

    public void loadFeedExpressAd(SYAdLoadParams p, SYFeedExpressAdLoaderListener l) {
        AdError e = missingSlot(p);
        main.post(() -> { if (e != null) l.onFeedExpressLoadFail(e); else l.onFeedExpressLoadSuccess(new SYFeedExpressAd()); });
    }
}
