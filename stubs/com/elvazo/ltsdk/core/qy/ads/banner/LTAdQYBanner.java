// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.elvazo.ltsdk.core.qy.ads.QYAd;

public final class LTAdQYBanner extends QYAd {
    private final LTAdQYBannerEventListener listener;

    /** The banner shows itself in the container once loaded. */
    public LTAdQYBanner(Activity activity, String posId, int refreshSeconds, ViewGroup container, LTAdQYBannerEventListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        noFill(listener::onADFailed);
    }
}
