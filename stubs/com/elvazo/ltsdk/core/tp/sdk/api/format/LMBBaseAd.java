// Stand-in for the Taku ad SDK (not served): init succeeds, a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;

/** Base of the ad formats: load asks the network; this stand-in's network never fills. */
public abstract class LMBBaseAd {
    public static final String NO_FILL = "60001";

    protected void noFill(java.util.function.Consumer<AdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> failed.accept(new AdError(NO_FILL, "无填充")));
    }

    public LMBAd getLMBAd() {
        return null;
    }

    public boolean isAdReady() {
        return false;
    }
}
