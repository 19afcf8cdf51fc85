// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads.nativ;

import android.app.Activity;

import com.elvazo.ltsdk.core.qy.ads.QYAd;

public final class LTAdQYNativeRender extends QYAd {
    private final LTAdQYNativeRenderListener listener;

    public LTAdQYNativeRender(Activity activity, String posId, LTAdQYNativeRenderListener listener) {
        this.listener = listener;
    }

    public void loadFeedAD() {
        noFill(listener::onADFailed);
    }
}
