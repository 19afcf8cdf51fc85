// Stand-in for the Taku ad SDK (not served): init succeeds, a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.tp.sdk.api;

public final class LMBAdConst {
    public enum CURRENCY {
        RMB, RMB_CENT, USD
    }
}
