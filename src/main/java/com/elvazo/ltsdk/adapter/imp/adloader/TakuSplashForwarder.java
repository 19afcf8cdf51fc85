/*
 * Connects a splash listener to its SplashAdapter owner, calling onSplashLoaded or onSplashFail
 * with the slot stored at construction.
 */
package com.elvazo.ltsdk.adapter.imp.adloader;

import com.elvazo.ltsdk.adapter.base.splash.AbstractSplashAd;
import com.elvazo.ltsdk.adapter.base.splash.SplashAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class TakuSplashForwarder implements SplashAdListener
{
    public final SplashAdapter owner;
    public final LTAdSlot slot;

    public TakuSplashForwarder(SplashAdapter owner, LTAdSlot slot) { this.owner = owner; this.slot = slot; }

    @Override public final void onAdLoaded(AbstractSplashAd ad) { owner.onSplashLoaded(slot, ad); }
    /**
     * Code and message pass straight through to the owner.
     */
    @Override public final void onFail(int code, String msg) { owner.onSplashFail(slot, code, msg); }
}
