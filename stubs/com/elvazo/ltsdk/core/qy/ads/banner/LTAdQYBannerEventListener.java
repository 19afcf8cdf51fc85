// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads.banner;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;

/** Banner load and show events. */
public interface LTAdQYBannerEventListener {
    void onADLoaded();

    void onADFailed(LTAdQYError error);

    void onADExposed();

    void onADClicked();

    void onADClosed();
}
