package com.elvazo.ltsdk.adapter.imp.fangge;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYFeedExpressAd;
import com.elvazo.ltadsdk.api.listener.SYFeedExpressAdLoaderListener;
import com.elvazo.ltsdk.adapter.imp.ads.DrawAdAdapter;

/** Passes FangGe's answer for one draw load to its adapter. */
public final class FangGeExpressListener implements SYFeedExpressAdLoaderListener {
    public final DrawAdAdapter adapter;

    public FangGeExpressListener(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFeedExpressLoadFail(AdError error) {
        adapter.notifyFail(error.getCode(), error.getMessage());
    }

    @Override
    public void onFeedExpressLoadSuccess(SYFeedExpressAd ad) {
        adapter.expressAd = ad;
        if (ad.getEcpm() > 0) {
            adapter.loadWithPrice(ad.getEcpm());
        } else {
            adapter.checkFillOrFail();
        }
    }
}
