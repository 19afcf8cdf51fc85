// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk.api.ad;

import com.elvazo.ltadsdk.api.listener.SYAdInteractionListener;

import android.view.ViewGroup;

public final class SYBannerAd extends BlankAd {
    private SYAdInteractionListener listener;

    public void setAdInteractionListener(SYAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(ViewGroup container) {
        container.addView(blankView(container.getContext(), () -> {
            if (listener != null) listener.onAdClose();
        }));
        if (listener != null) listener.onAdShow();
    }
}
