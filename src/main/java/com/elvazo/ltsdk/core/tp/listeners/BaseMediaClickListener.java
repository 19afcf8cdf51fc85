/*
 * Click listener that tells the ad's event listener the ad was closed, then records the click for
 * analytics.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.view.View;

import com.elvazo.ltsdk.core.tp.listener.AdEventListener;
import com.elvazo.ltsdk.core.tp.media.MediaEventDispatcher;
import com.elvazo.ltsdk.core.tp.media.MediaEventListener;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.BaseMediaATView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 点击后通知广告关闭
 */
public final class BaseMediaClickListener implements View.OnClickListener {
    public final BaseMediaATView view;

    public BaseMediaClickListener(BaseMediaATView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        MediaEventListener mediaEventListener = this.view.mediaEventListener;
        // The media listener is cast to MediaEventDispatcher to reach its owner's AdEventListener;
        // if either listener is missing, no close is reported.
        if (mediaEventListener != null) {
            AdEventListener adEventListener = ((MediaEventDispatcher) mediaEventListener).owner.adEventListener;
            if (adEventListener != null) {
                adEventListener.onAdClosed();
            }
        }

        // Tracking runs on every click, whether or not a close was reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
