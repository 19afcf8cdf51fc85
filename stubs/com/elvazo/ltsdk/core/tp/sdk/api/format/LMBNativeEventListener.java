// Stand-in for the Taku ad SDK (not served): init succeeds, a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;

/** Show-time events of a native ad. */
public interface LMBNativeEventListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();
}
