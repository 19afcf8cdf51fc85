/*
 * Click listener for the splash end card that sends action 22 to the card's listener when the tap
 * falls in the configured click area, then tracks the click.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.view.View;

import com.elvazo.ltsdk.core.tp.config.AdStyleConfig;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.SplashEndCardView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * EndCard内联点击
 */
public final class SplashEndCardClickListener implements View.OnClickListener {
    public final SplashEndCardView view;

    public SplashEndCardClickListener(SplashEndCardView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        SplashEndCardView view = SplashEndCardClickListener.this.view;
        EndCardActionListener listener;
        // Without a style config, no action is sent and the click is only tracked.
        if (view.styleConfig != null) {
            AdStyleConfig orientationConfig = view.styleConfig;
            // Click area 0 accepts a tap on any view this listener is attached to; any other area
            // accepts only taps on the CTA button.
            if (orientationConfig.clickArea == 0) {
                listener = view.mListener;
                if (listener != null) {
                    listener.onAction(22);
                }
            } else if (view.ctaButton != null && v == view.ctaButton) {
                listener = view.mListener;
                if (listener != null) {
                    listener.onAction(22);
                }
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
