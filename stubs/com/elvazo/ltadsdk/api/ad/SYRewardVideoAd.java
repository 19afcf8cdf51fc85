// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk.api.ad;

import android.app.Activity;

/** A blank reward video: it shows and closes, and never grants a reward. */
public final class SYRewardVideoAd extends BlankAd {
    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        showIn(activity, () -> {
            if (listener != null) listener.onRewardAdClose(this);
        });
        if (listener != null) listener.onRewardAdShow(this);
    }

    public interface AdInteractionListener {
        void onRewardAdShow(SYRewardVideoAd ad);

        void onRewardAdClose(SYRewardVideoAd ad);

        void onRewardAdClick(SYRewardVideoAd ad);

        void onVideoError(SYRewardVideoAd ad, AdError error);

        void onVideoComplete();

        void onRewardArrived(SYRewardVideoAd ad);
    }
}
