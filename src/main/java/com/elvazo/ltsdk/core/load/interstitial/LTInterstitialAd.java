package com.elvazo.ltsdk.core.load.interstitial;

import android.app.Activity;

import com.elvazo.ltsdk.core.load.LTAdEventListener;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

public interface LTInterstitialAd extends LTBaseAd {
    void setLTAdEventListener(LTAdEventListener listener);

    void showAd(Activity activity);
}
