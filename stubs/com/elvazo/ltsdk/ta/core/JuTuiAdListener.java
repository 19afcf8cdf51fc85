// Stand-in for the TuiA ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.ta.core;

/** Load outcome and show-time events of one ad. */
public interface JuTuiAdListener {
    void onAdLoaded();

    void onAdFailed(int code, String message);

    void onAdShow();

    void onAdClick();

    void onAdClose();

    /** Reward videos only: the network grants the reward. */
    default void onReward() {
    }
}
