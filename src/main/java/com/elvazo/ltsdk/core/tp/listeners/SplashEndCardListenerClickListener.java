/*
 * Click listener that closes the splash view with (1, true) through the end card's listener, then
 * tracks the click.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.view.View;

import com.elvazo.ltsdk.core.tp.sdk.basead.ui.SplashEndCardView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class SplashEndCardListenerClickListener implements View.OnClickListener {
    public final SplashEndCardView view;

    public SplashEndCardListenerClickListener(SplashEndCardView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Only a SplashEndCardActionListener gives access to the splash view, so with any other
        // listener type, or none, the click is only tracked.
        if (this.view.mListener instanceof SplashEndCardActionListener) {
            ((SplashEndCardActionListener) this.view.mListener).splashView.close(1, true);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
