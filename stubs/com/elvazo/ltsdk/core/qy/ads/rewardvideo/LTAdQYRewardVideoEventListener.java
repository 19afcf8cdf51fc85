// Stand-in for the QingYun ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.qy.ads.rewardvideo;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;

/** Reward video load and show events. */
public interface LTAdQYRewardVideoEventListener {
    void onADLoaded();

    void onADFailed(LTAdQYError error);

    void onADExposed();

    void onADClicked();

    void onADClosed();

    void onADError(LTAdQYError error);

    void onVideoComplete();

    void onRewards();
}
