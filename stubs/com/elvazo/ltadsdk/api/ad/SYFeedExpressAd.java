// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk.api.ad;

import com.elvazo.ltadsdk.api.listener.SYAdInteractionListener;

import android.content.Context;
import android.view.View;

public final class SYFeedExpressAd extends BlankAd {
    private SYAdInteractionListener listener;

    public void setAdInteractionListener(SYAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The blank template view; a tap closes it. */
    public View render(Context context) {
        View v = blankView(context, () -> {
            if (listener != null) listener.onAdClose();
        });
        if (listener != null) listener.onAdShow();
        return v;
    }
}
