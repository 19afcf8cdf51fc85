// Stand-in for the Taku ad SDK (not served): init succeeds, a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

/** What a loaded ad tells of itself. */
public final class LMBAd {
    public LMBAdEcpmInfo getEcpmInfo() {
        return null;
    }
}
