// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads.interstitial;

import android.app.Activity;

import com.elvazo.ltsdk.core.qy.ads.QYAd;

public final class LTAdQYInterstitial extends QYAd {
    private final LTAdQYInterstitialEventListener listener;

    public LTAdQYInterstitial(Activity activity, String posId, LTAdQYInterstitialEventListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        noFill(listener::onADFailed);
    }

    public void showAD() {
    }
}
