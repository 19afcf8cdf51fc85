/*
 * Forwards an interstitial load outcome to the InterstitialAdAdapter it keeps, together with the
 * slot set in its constructor. On load the result goes to onSlotLoaded; on failure the code and
 * message go to onSlotFailed, with no change to either.
 */
package com.elvazo.ltsdk.adapter.imp.adloader;

import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdListener;
import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdResult;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class SigMobInterstitialCallback implements InterstitialAdListener {
    public final InterstitialAdAdapter adapter;
    public final LTAdSlot slot;

    public SigMobInterstitialCallback(InterstitialAdAdapter adapter, LTAdSlot slot) {
        this.adapter = adapter;
        this.slot = slot;
    }

    @Override
    public final void onAdLoaded(InterstitialAdResult result) {
        adapter.onSlotLoaded(slot, result);
    }

    @Override
    public final void onFail(int code, String message) {
        adapter.onSlotFailed(slot, code, message);
    }
}
