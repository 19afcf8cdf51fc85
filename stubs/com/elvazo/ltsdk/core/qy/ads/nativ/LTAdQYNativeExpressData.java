// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads.nativ;

import android.view.View;

import com.elvazo.ltsdk.core.qy.ads.QYAd;

/** A template ad (this stand-in never loads one). */
public final class LTAdQYNativeExpressData extends QYAd {
    public View getExpressView() {
        return null;
    }

    public void setNativeExpressEventListener(LTAdQYNativeExpressEventListener listener) {
    }

    public void setNativeExpressMediaListener(LTAdQYNativeMediaListener listener) {
    }
}
