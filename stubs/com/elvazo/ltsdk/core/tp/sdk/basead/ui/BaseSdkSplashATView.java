// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.elvazo.ltsdk.core.tp.entity.AdClickRecord;
import com.elvazo.ltsdk.core.tp.entity.AdInfo;
import com.elvazo.ltsdk.core.tp.entity.Offer;
import com.elvazo.ltsdk.core.tp.entity.PlacementInfo;
import com.elvazo.ltsdk.core.tp.video.VideoController;

/** The SDK's own splash view: its creative, video and the clicks and close it reports. */
public class BaseSdkSplashATView extends BaseSplashATView {
    public Offer offer = new Offer();
    public PlacementInfo placementInfo = new PlacementInfo();
    public VideoController videoController;
    public MuteView muteView;
    public ImageView coverImageView;
    public View placeholderView;
    public boolean videoCompleted;
    public boolean closeOnVideoComplete;
    private final AdInfo adInfo = new AdInfo();
    private final AdClickRecord clickRecord = new AdClickRecord();

    public BaseSdkSplashATView(Context context) {
        super(context);
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public AdClickRecord getAdClickRecord() {
        return clickRecord;
    }

    public void handleClick(int area, int type) {
        if (adEventListener != null) {
            adEventListener.onAdClick();
        }
    }

    /** Closes for a reason code; notify tells the listener. */
    public void close(int reason, boolean notify) {
        if (notify && adEventListener != null) {
            adEventListener.onAdClosed();
        }
    }
}
