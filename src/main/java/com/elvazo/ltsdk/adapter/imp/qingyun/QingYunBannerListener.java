package com.elvazo.ltsdk.adapter.imp.qingyun;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;
import com.elvazo.ltsdk.core.qy.ads.banner.LTAdQYBannerEventListener;

/** Passes QingYun's answers and events for one banner to its adapter. */
public final class QingYunBannerListener implements LTAdQYBannerEventListener {
    public final QingYunBannerAdapter adapter;

    public QingYunBannerListener(QingYunBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onADLoaded() {
        adapter.loaded = true;
        int ecpm = adapter.bannerAd != null ? adapter.bannerAd.getECPM() : 0;
        if (ecpm > 0) {
            adapter.loadWithPrice(ecpm);
        } else {
            adapter.checkFillOrFail();
        }
    }

    @Override
    public void onADFailed(LTAdQYError error) {
        adapter.callbackFail(error != null ? error.getErrorCode() : -1, error != null ? error.getErrorMsg() : "Unknown error");
    }

    @Override
    public void onADExposed() {
        adapter.notifyShow();
    }

    @Override
    public void onADClicked() {
        adapter.notifyClick();
    }

    @Override
    public void onADClosed() {
        adapter.notifyClosed();
    }
}
