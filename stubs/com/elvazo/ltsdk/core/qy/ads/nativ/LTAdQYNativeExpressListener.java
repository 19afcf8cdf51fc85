// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads.nativ;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;

/** Outcome of a template load. */
public interface LTAdQYNativeExpressListener {
    void onADLoaded(java.util.List<LTAdQYNativeExpressData> list);

    void onADFailed(LTAdQYError error);
}
