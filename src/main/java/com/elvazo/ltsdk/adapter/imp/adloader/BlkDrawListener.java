/*
 * Forwards a BLK draw-ad outcome to AdLoaderAdapter, tagged with the slot fixed at construction. A
 * result goes to onSlotLoaded, and a failure code and message go to onSlotFailed, both passed on
 * unchanged.
 */
package com.elvazo.ltsdk.adapter.imp.adloader;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdListener;
import com.elvazo.ltsdk.adapter.base.draw.DrawAdResult;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class BlkDrawListener implements DrawAdListener {
    public final AdLoaderAdapter adapter;
    public final LTAdSlot slot;

    public BlkDrawListener(AdLoaderAdapter adapter, LTAdSlot slot) {
        this.adapter = adapter;
        this.slot = slot;
    }

    @Override
    public final void onAdLoaded(DrawAdResult result) {
        adapter.onSlotLoaded(slot, result);
    }

    @Override
    public final void onFail(int code, String message) {
        adapter.onSlotFailed(slot, code, message);
    }
}
