/*
 * Click listener that asks the MRAID view to reload and drops clicks that come too soon after the
 * last accepted one.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.view.View;

import com.elvazo.ltsdk.core.tp.sdk.basead.ui.ClickToReLoadView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * MraidView - 点击重新加载 WebView，1 秒内的重复点击忽略
 */
public final class ClickToReLoadDebounceListener implements View.OnClickListener {
    public final ClickToReLoadView view;
    /**
     * Starts at 0, so the first click always passes the interval check; only accepted clicks
     * update it.
     */
    public long lastClickTime;

    public ClickToReLoadDebounceListener(ClickToReLoadView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // The gap must be more than 1000 ms: after a click accepted at time t, a click at t + 1000
        // is ignored and one at t + 1001 is accepted.
        if (currentTimeMillis - this.lastClickTime > 1000L) {
            this.lastClickTime = currentTimeMillis;
            ReloadListener reloadListener = this.view.reloadListener;
            // The reload listener is cast to MraidReloadHandler, and its MRAID view is reloaded
            // with argument 3.
            if (reloadListener != null) {
                ((MraidReloadHandler) reloadListener).mraidView.loadMraidWebView(3);
            }
        }

        // Ignored clicks are still tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
