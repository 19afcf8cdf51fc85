/*
 * Relays a draw ad outcome to an AdLoaderAdapter: a loaded DrawAdResult goes to handleResult and a
 * failure's code and message to handleFail.
 */
package com.elvazo.ltsdk.adapter.imp.adloader;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdListener;
import com.elvazo.ltsdk.adapter.base.draw.DrawAdResult;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * {@link DrawAdListener} 实现
 */
public final class FangGeDrawListener implements DrawAdListener {

    /**
     * Both fields are final, so each listener reports for exactly one loader and one slot for its
     * whole life.
     */
    public final AdLoaderAdapter adapter;
    public final LTAdSlot slot;

    public FangGeDrawListener(AdLoaderAdapter adapter, LTAdSlot slot) {
        this.adapter = adapter;
        this.slot = slot;
    }

    @Override
    public final void onAdLoaded(DrawAdResult drawAdResult) {
        adapter.handleResult(slot, drawAdResult);
    }

    @Override
    public final void onFail(int code, String msg) {
        adapter.handleFail(slot, code, msg);
    }
}
