package com.elvazo.ltsdk.adapter.base.draw;

import com.elvazo.ltsdk.adapter.base.AdResult;
import com.elvazo.ltsdk.core.load.draw.LTDrawAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/** A draw (feed) ad from one network: a template view or data for a self-rendered one. */
public abstract class DrawAdResult extends AdResult implements LTDrawAd {
    public DrawAdListener listener;

    public final void bindSlot(LTAdSlot slot) {
        start(slot);
    }

    @Override
    protected final void deliverLoaded() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    @Override
    protected final void deliverFail(int code, String message) {
        if (listener != null) {
            listener.onFail(code, message);
        }
    }
}
