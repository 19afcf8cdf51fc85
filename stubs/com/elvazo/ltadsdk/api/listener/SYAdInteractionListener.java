// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk.api.listener;

/** Show, click and close of a banner, interstitial, feed-template or native ad. */
public interface SYAdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();
}
