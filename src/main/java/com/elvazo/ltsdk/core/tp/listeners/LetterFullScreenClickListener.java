/*
 * View click listener that reports every click to the full-screen letter view as handleClick(1,
 * 7), then records the click for analytics.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.view.View;

import com.elvazo.ltsdk.core.tp.sdk.basead.ui.LetterFullScreenATView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class LetterFullScreenClickListener implements View.OnClickListener {
    public final LetterFullScreenATView view;

    public LetterFullScreenClickListener(LetterFullScreenATView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.handleClick(1, 7);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
