/*
 * Adapts BannerCallback to BannerAdapter2: each of its two callbacks calls the matching owner
 * method, with the slot fixed at construction as the first argument.
 */
package com.elvazo.ltsdk.adapter.imp.adloader;

import com.elvazo.ltsdk.adapter.base.banner.BannerCallback;
import com.elvazo.ltsdk.adapter.base.banner.BannerResult;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Forwards the platform's banner callback to the owner, bound to its slot.
 */
public final class BannerForwarder implements BannerCallback
{
    public final BannerAdapter2 owner;
    public final LTAdSlot slot;

    /**
     * Both fields are final, so one instance answers for a single slot for its whole life.
     */
    public BannerForwarder(BannerAdapter2 owner, LTAdSlot slot) { this.owner = owner; this.slot = slot; }

    @Override public final void onAdLoaded(BannerResult result) { owner.onBannerLoaded(slot, result); }
    /**
     * The failure code and message pass through unchanged.
     */
    @Override public final void onFail(int code, String msg) { owner.onBannerFail(slot, code, msg); }
}
