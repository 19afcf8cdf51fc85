// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads.nativ;

import android.app.Activity;

import com.elvazo.ltsdk.core.qy.ads.QYAd;

public final class LTAdQYNativeExpress extends QYAd {
    private final LTAdQYNativeExpressListener listener;

    public LTAdQYNativeExpress(Activity activity, String posId, LTAdQYNativeExpressListener listener) {
        this.listener = listener;
    }

    public void loadExpressAD() {
        noFill(listener::onADFailed);
    }
}
