// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads.nativ;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;

/** Show-time events of a self-rendered ad. */
public interface LTAdQYNativeEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(LTAdQYError error);
}
