/*
 * View click listener that reports every click to the half-screen letter view as handleClick(1,
 * 7), then records the click for analytics.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.view.View;

import com.elvazo.ltsdk.core.tp.sdk.basead.ui.LetterHalfScreenATView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class LetterHalfScreenClickListener implements View.OnClickListener {
    public final LetterHalfScreenATView view;

    public LetterHalfScreenClickListener(LetterHalfScreenATView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        this.view.handleClick(1, 7);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
