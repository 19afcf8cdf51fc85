// Stand-in for the Taku ad SDK (not served): init succeeds, a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.core.tp.sdk.api.format;

import com.elvazo.ltsdk.core.tp.sdk.api.AdError;

/** Reward video load and show events; onReward is the network granting the reward. */
public interface LMBRewardVideoListener {
    void onAdLoaded();

    void onAdLoadFail(AdError adError);

    void onAdShow();

    void onAdPlayFail(AdError adError);

    void onAdClick();

    void onAdClose();

    void onReward();
}
