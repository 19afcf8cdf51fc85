package com.elvazo.ltsdk.adapter.base.splash;

public interface SplashAdListener {
    void onAdLoaded(AbstractSplashAd ad);

    void onFail(int code, String msg);
}
