package com.elvazo.ltsdk.adapter.imp.fangge;

import com.elvazo.ltadsdk.api.ad.AdError;
import com.elvazo.ltadsdk.api.ad.SYNativeAd;
import com.elvazo.ltadsdk.api.listener.SYNativeAdLoaderListener;
import com.elvazo.ltsdk.adapter.imp.ads.DrawAdAdapter;

/** Passes FangGe's answer for one draw load to its adapter. */
public final class FangGeNativeListener implements SYNativeAdLoaderListener {
    public final DrawAdAdapter adapter;

    public FangGeNativeListener(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNativeLoadFail(AdError error) {
        adapter.notifyFail(error.getCode(), error.getMessage());
    }

    @Override
    public void onNativeLoadSuccess(SYNativeAd ad) {
        adapter.nativeAd = ad;
        if (ad.getEcpm() > 0) {
            adapter.loadWithPrice(ad.getEcpm());
        } else {
            adapter.checkFillOrFail();
        }
    }
}
