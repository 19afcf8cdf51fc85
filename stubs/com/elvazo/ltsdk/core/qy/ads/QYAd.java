// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads;

import android.os.Handler;
import android.os.Looper;

/** Base of the ads: the network never fills, so a load reports failure and nothing is valid. */
public abstract class QYAd {
    public static final int NO_FILL = 50001;

    protected static void noFill(java.util.function.Consumer<LTAdQYError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> failed.accept(new LTAdQYError(NO_FILL, "无填充")));
    }

    public boolean isValid() {
        return false;
    }

    public int getECPM() {
        return 0;
    }

    public void destroy() {
    }
}
