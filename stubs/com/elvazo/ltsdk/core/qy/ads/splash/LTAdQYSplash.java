// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvazo.ltsdk.core.qy.ads.QYAd;

public final class LTAdQYSplash extends QYAd {
    private final LTAdQYSplashEventListener listener;

    public LTAdQYSplash(Activity activity, String posId, LTAdQYSplashEventListener listener) {
        this.listener = listener;
    }

    /** Loads without showing. */
    public void fetchOnly() {
        noFill(listener::onADFailed);
    }

    public void showAd(ViewGroup container) {
    }
}
