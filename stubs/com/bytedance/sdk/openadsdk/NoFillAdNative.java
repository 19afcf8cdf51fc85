/* Stand-in for the Pangle/GroMore ads SDK (com.bytedance.sdk.openadsdk, not on Maven Central):
 * the ad loader: each load answers no fill through the listener it was given. */
package com.bytedance.sdk.openadsdk;

final class NoFillAdNative implements TTAdNative {
    @Override
    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashLoadFail(new CSJAdError(NoFill.CODE, NoFill.MSG));
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NoFill.CODE, NoFill.MSG);
            }
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NoFill.CODE, NoFill.MSG);
            }
        });
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NoFill.CODE, NoFill.MSG);
            }
        });
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, final FeedAdListener listener) {
        NoFill.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NoFill.CODE, NoFill.MSG);
            }
        });
    }
}
