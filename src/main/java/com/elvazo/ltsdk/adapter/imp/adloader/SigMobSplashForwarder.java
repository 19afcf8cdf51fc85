/*
 * Forwards splash load outcomes to SplashAdapter, always passing along the slot this forwarder was
 * bound to when created.
 */
package com.elvazo.ltsdk.adapter.imp.adloader;

import com.elvazo.ltsdk.adapter.base.splash.AbstractSplashAd;
import com.elvazo.ltsdk.adapter.base.splash.SplashAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class SigMobSplashForwarder implements SplashAdListener
{
    public final SplashAdapter owner;
    public final LTAdSlot slot;

    public SigMobSplashForwarder(SplashAdapter owner, LTAdSlot slot) { this.owner = owner; this.slot = slot; }

    @Override public final void onAdLoaded(AbstractSplashAd ad) { owner.onSplashLoaded(slot, ad); }
    /**
     * The failure is forwarded as is; any interpretation of the code happens in the owner.
     */
    @Override public final void onFail(int code, String msg) { owner.onSplashFail(slot, code, msg); }
}
