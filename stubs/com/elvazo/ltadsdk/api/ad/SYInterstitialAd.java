// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk.api.ad;

import com.elvazo.ltadsdk.api.listener.SYAdInteractionListener;

import android.app.Activity;

public final class SYInterstitialAd extends BlankAd {
    private SYAdInteractionListener listener;

    public void setAdInteractionListener(SYAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        showIn(activity, () -> {
            if (listener != null) listener.onAdClose();
        });
        if (listener != null) listener.onAdShow();
    }
}
