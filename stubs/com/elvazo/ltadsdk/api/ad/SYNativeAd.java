// Stand-in for the FangGe ad SDK (com.elvazo.ltadsdk, not served): loads give a blank ad that can be shown and closed, eCPM 0, never a reward.
package com.elvazo.ltadsdk.api.ad;

import com.elvazo.ltadsdk.api.listener.SYAdInteractionListener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/** A blank native ad: no title, no images, no video; a tap on a registered view is a click. */
public final class SYNativeAd extends BlankAd {

    public void registerViewForInteraction(ViewGroup root, List<View> clickViews, SYAdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(x -> listener.onAdClick());
        }
        listener.onAdShow();
    }

    public List<SYImage> getImageList() {
        return Collections.emptyList();
    }

    public String getTitle() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public boolean isDownloadApp() {
        return false;
    }

    public SYAdComplianceInfo getComplianceInfo() {
        return null;
    }

    public SYVideoInfo getCustomVideo() {
        return null;
    }
}
