/*
 * Click listener for the panel view that turns a tap into a panel click, chosen by the style
 * config's click area and by which view was tapped, and then tracks the click.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.view.View;

import com.elvazo.ltsdk.core.tp.config.AdStyleConfig;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.PanelView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class PanelViewClickListener implements View.OnClickListener {
    public final PanelView view;

    public PanelViewClickListener(PanelView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        PanelView view = this.view;
        PanelClickListener listener;
        int clickType = 1;

        // With no style config, no panel click is sent, though the click is still tracked.
        if (view.styleConfig != null) {
            AdStyleConfig orientationConfig = view.styleConfig;
            // Click area 1 limits clicks to the CTA view: a tap there sends (1, 1), and taps
            // elsewhere send nothing.
            if (orientationConfig.clickArea == 1) {
                if (v == view.ctaView) {
                    listener = view.clickListener;
                    if (listener != null) {
                        listener.onPanelClick(1, clickType);
                    }
                }
            } else {
                // For any other click area, every tap counts: the CTA sends (1, 1), the shake view
                // sends (1, 11), and anything else sends (1, 2).
                listener = view.clickListener;
                if (listener != null) {
                    if (v == view.ctaView) {
                        listener.onPanelClick(1, clickType);
                    } else if (view.shakeView != null && v == view.shakeView) {
                        listener.onPanelClick(1, 11);
                    } else {
                        listener.onPanelClick(1, 2);
                    }
                }
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
