// Stand-in for the MeiShu ad SDK (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.elvazo.ltsdk.art.core.ad;

/** Show-time events of a loaded ad. */
public interface LtAdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    /** Reward videos only: the network grants the reward. */
    default void onReward() {
    }
}
