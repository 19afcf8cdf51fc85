/*
 * InterstitialAdAdapter.loadAdMeiShu creates this with itself and the requested slot. Whatever the
 * MeiShu loader reports, including the missing-Activity failure, is passed with that slot to the
 * adapter's onLoaded or onLoadFail.
 */
package com.elvazo.ltsdk.adapter.imp.adloader;

import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdListener;
import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdResult;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class MeiShuInterstitialCallback implements InterstitialAdListener {
    public final InterstitialAdAdapter adapter;
    public final LTAdSlot slot;

    public MeiShuInterstitialCallback(InterstitialAdAdapter adapter, LTAdSlot slot) {
        this.adapter  =  adapter;
        this.slot     =  slot;
    }

    @Override
    public void onAdLoaded(InterstitialAdResult ad) {
        adapter.onLoaded(slot,  ad);
    }

    @Override
    public void onFail(int code, String msg) {
        adapter.onLoadFail(slot,  code, msg);
    }

}
