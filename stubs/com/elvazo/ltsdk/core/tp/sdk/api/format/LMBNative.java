// Stand-in for the Taku ad SDK (not served): init succeeds, a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public final class LMBNative extends LMBBaseAd {
    private LMBNativeLoadListener listener;

    public LMBNative(Context context, String placementId) {
    }

    public LMBNative setListener(LMBNativeLoadListener listener) {
        this.listener = listener;
        return this;
    }

    public void load() {
        noFill(listener::onAdLoadFail);
    }

    public void onDestroy() {
    }
}
