// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads.nativ;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;

/** Outcome of a self-render load. */
public interface LTAdQYNativeRenderListener {
    void onADLoaded(java.util.List<LTAdQYNativeRenderData> list);

    void onADFailed(LTAdQYError error);
}
