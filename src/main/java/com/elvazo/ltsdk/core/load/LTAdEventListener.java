package com.elvazo.ltsdk.core.load;

/** Show-time events of a banner, interstitial, reward-video or draw ad, heard on the main thread. */
public interface LTAdEventListener {
    void onAdShow();

    void onAdClicked();

    void onClosed();

    void onAdRenderFail(int code, String message);

    /** Reward videos only: the network granted the reward. */
    default void onRewardArrived() {
    }
}
