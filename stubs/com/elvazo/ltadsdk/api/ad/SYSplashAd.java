// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk.api.ad;

import android.view.ViewGroup;

public final class SYSplashAd extends BlankAd {
    private AdInteractionListener listener;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shows the blank splash in the container; a tap closes it. */
    public void showFullSplashView(ViewGroup container) {
        container.addView(blankView(container.getContext(), () -> {
            if (listener != null) listener.onSplashAdClose(this);
        }));
        if (listener != null) listener.onSplashAdShow(this);
    }

    public interface AdInteractionListener {
        void onSplashAdShow(SYSplashAd ad);

        void onSplashAdClick(SYSplashAd ad);

        void onSplashAdSkip(SYSplashAd ad);

        void onSplashAdClose(SYSplashAd ad);

        void onSplashAdShowFail(SYSplashAd ad, AdError error);
    }
}
