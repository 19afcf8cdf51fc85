package com.elvazo.ltsdk.core.load.splash;

public interface LTAdSplashLoadListener {
    void onLoaded(LTSplashAd ad);

    void onAdLoadFailed(int code, String message);
}
