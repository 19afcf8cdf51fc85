package com.elvazo.ltsdk.adapter.base.splash;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/** A splash from one network as SplashAdapter starts it: the callback is set, then prepare starts the load. */
public abstract class NetworkSplashAd extends AbstractSplashAd {
    public SplashAdListener callback;

    public final void prepare(LTAdSlot slot) {
        listener = callback;
        load(slot);
        onPrepared(slot);
    }

    /** A network whose request this SDK sends itself starts it here. */
    protected void onPrepared(LTAdSlot slot) {
    }
}
