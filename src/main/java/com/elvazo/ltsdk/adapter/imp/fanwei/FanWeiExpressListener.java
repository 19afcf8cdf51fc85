package com.elvazo.ltsdk.adapter.imp.fanwei;

import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAd;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdInteractionListener;
import com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdListener;

/** Passes the network's answer for one draw load, and the ad's events, to its adapter. */
public final class FanWeiExpressListener implements PtgAdListener, PtgAdInteractionListener {
    public final FanWeiDrawAdapter adapter;

    public FanWeiExpressListener(FanWeiDrawAdapter adapter) {
        this.adapter = adapter;
    }

    /** Keeps the ad; a positive eCPM is the load price, otherwise the fill check decides. */
    @Override
    public void onAdLoaded(PtgAd ad) {
        adapter.ad = ad;
        ad.setInteractionListener(this);
        if (ad.getEcpm() > 0) {
            adapter.loadWithPrice(ad.getEcpm());
        } else {
            adapter.checkFillOrFail();
        }
    }

    @Override
    public void onAdError(int code, String message) {
        adapter.notifyFail(code, message);
    }

    @Override
    public void onAdShow() {
        adapter.notifyShow();
    }

    @Override
    public void onAdClick() {
        adapter.notifyClick();
    }

    @Override
    public void onAdClose() {
        adapter.notifyClosed();
    }
}
