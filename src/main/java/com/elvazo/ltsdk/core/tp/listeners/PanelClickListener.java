package com.elvazo.ltsdk.core.tp.listeners;

/** A click on an ad panel: area and click type (1 call-to-action, 2 elsewhere, 11 shake). */
public interface PanelClickListener {
    void onPanelClick(int area, int type);
}
