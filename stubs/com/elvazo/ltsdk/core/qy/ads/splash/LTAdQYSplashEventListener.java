// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads.splash;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;

/** Splash load and show events. */
public interface LTAdQYSplashEventListener {
    void onADLoaded();

    void onADFailed(LTAdQYError error);

    void onADPresent();

    void onADExposed();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onDismissed();
}
