package com.elvazo.ltsdk.adapter.imp.tuia;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.ta.core.JuTuiAdListener;

/** Passes the network's answers and events for one splash ad to its adapter. */
public final class TuiASplashListener implements JuTuiAdListener {
    public final TuiASplashAdapter adapter;
    public final LTAdSlot slot;

    public TuiASplashListener(TuiASplashAdapter adapter, LTAdSlot slot) {
        this.adapter = adapter;
        this.slot = slot;
    }

    /** A positive eCPM is the load price; otherwise the fill check decides. */
    @Override
    public void onAdLoaded() {
        int ecpm = adapter.splashAd != null ? adapter.splashAd.getEcpm() : 0;
        if (ecpm > 0) {
            adapter.loadWithPrice(ecpm);
        } else {
            adapter.checkFillOrFail();
        }
    }

    @Override
    public void onAdFailed(int code, String message) {
        adapter.notifyFail(code, message);
    }

    @Override
    public void onAdShow() {
        adapter.reportShow("");
    }

    @Override
    public void onAdClick() {
        adapter.bid("");
    }

    @Override
    public void onAdClose() {
        adapter.notifyClosed();
    }
}
