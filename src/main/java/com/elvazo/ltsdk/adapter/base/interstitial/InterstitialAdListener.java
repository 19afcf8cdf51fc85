package com.elvazo.ltsdk.adapter.base.interstitial;

public interface InterstitialAdListener {
    void onAdLoaded(InterstitialAdResult ad);

    void onFail(int code, String msg);
}
