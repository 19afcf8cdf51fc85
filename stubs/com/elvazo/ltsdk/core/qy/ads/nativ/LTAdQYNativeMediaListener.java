// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads.nativ;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;

/** Video events of a native ad. */
public interface LTAdQYNativeMediaListener {
    void onVideoStart();

    void onVideoComplete();

    void onVideoError(LTAdQYError error);
}
