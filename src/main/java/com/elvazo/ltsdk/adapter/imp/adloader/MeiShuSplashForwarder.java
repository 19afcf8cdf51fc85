/*
 * Relays splash results to the owning SplashAdapter, so that one owner can serve many slots and
 * still see which slot each callback belongs to.
 */
package com.elvazo.ltsdk.adapter.imp.adloader;

import com.elvazo.ltsdk.adapter.base.splash.AbstractSplashAd;
import com.elvazo.ltsdk.adapter.base.splash.SplashAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class MeiShuSplashForwarder implements SplashAdListener
{
    public final SplashAdapter owner;
    public final LTAdSlot slot;

    public MeiShuSplashForwarder(SplashAdapter owner, LTAdSlot slot) { this.owner = owner; this.slot = slot; }

    @Override public final void onAdLoaded(AbstractSplashAd ad) { owner.onSplashLoaded(slot, ad); }
    /**
     * Failure values are forwarded verbatim, with no mapping to local error codes.
     */
    @Override public final void onFail(int code, String msg) { owner.onSplashFail(slot, code, msg); }
}
