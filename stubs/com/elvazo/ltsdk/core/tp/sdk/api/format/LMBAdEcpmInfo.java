// Stand-in for the Taku ad SDK (not served): init succeeds, a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;

public final class LMBAdEcpmInfo {
    public double getEcpm(LMBAdConst.CURRENCY currency) {
        return 0;
    }
}
