package com.elvazo.ltsdk.adapter.imp.meishu;

import com.elvazo.ltsdk.art.core.ad.LtAd;
import com.elvazo.ltsdk.art.core.ad.LtAdInteractionListener;
import com.elvazo.ltsdk.art.core.ad.LtAdEventListener;

/** Passes the network's answer for one reward load, and the ad's events, to its adapter. */
public final class MeiShuRewardVideoListener implements LtAdEventListener, LtAdInteractionListener {
    public final MeiShuRewardVideoAdapter adapter;

    public MeiShuRewardVideoListener(MeiShuRewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    /** Keeps the ad; a positive eCPM is the load price, otherwise the fill check decides. */
    @Override
    public void onAdLoaded(LtAd ad) {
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

    @Override
    public void onReward() {
        adapter.notifyRewardArrived();
    }
}
