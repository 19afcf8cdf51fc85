// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads.rewardvideo;

import android.app.Activity;

import com.elvazo.ltsdk.core.qy.ads.QYAd;

public final class LTAdQYRewardVideo extends QYAd {
    private final LTAdQYRewardVideoEventListener listener;

    public LTAdQYRewardVideo(Activity activity, String posId, LTAdQYRewardVideoEventListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        noFill(listener::onADFailed);
    }

    public void showAD() {
    }
}
