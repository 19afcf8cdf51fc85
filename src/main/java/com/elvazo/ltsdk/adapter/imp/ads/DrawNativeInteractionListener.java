package com.elvazo.ltsdk.adapter.imp.ads;

import com.elvazo.ltadsdk.api.listener.SYAdInteractionListener;

/** Passes a FangGe draw ad's show, click and close to its adapter. */
public final class DrawNativeInteractionListener implements SYAdInteractionListener {
    public final DrawAdAdapter adapter;

    public DrawNativeInteractionListener(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShow() {
        adapter.notifyShow();
    }

    @Override
    public void onAdClick() {
        adapter.notifyClick();
    }

    @Override
    public void onAdClose() {
        adapter.notifyClosed();
    }
}
