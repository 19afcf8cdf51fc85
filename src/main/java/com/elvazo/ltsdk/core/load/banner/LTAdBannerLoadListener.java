package com.elvazo.ltsdk.core.load.banner;

public interface LTAdBannerLoadListener {
    void onLoaded(LTBannerAd ad);

    void onAdLoadFailed(int code, String message);
}
