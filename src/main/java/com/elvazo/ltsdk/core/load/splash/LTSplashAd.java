package com.elvazo.ltsdk.core.load.splash;

import android.view.ViewGroup;

import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

public interface LTSplashAd extends LTBaseAd {
    void setLTAdEventListener(LTAdSplashEventListener listener);

    void showAd(ViewGroup container);
}
