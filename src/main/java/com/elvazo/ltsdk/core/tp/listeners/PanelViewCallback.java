/*
 * Area-click callback that forwards the area and type unchanged to the panel's click listener and
 * does nothing when no listener is set.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import com.elvazo.ltsdk.core.tp.sdk.basead.ui.PanelView;
import com.elvazo.ltsdk.core.tp.widget.AreaClickCallback;

public final class PanelViewCallback implements AreaClickCallback {
    public final PanelView view;
    public PanelViewCallback(PanelView panelView) {
        this.view = panelView;
    }

    @Override
    public final void onAreaClick(int area, int type) {
        if (this.view.clickListener != null) {
            PanelClickListener listener = this.view.clickListener;
            listener.onPanelClick(area, type);
        }

    }
}
