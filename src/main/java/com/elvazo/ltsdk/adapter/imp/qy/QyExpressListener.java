package com.elvazo.ltsdk.adapter.imp.qy;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;
import com.elvazo.ltsdk.core.qy.ads.nativ.LTAdQYNativeExpressData;
import com.elvazo.ltsdk.core.qy.ads.nativ.LTAdQYNativeExpressListener;

import java.util.List;

/** Passes QingYun's answer for a template draw load to its adapter: the first ad, or the failure. */
public final class QyExpressListener implements LTAdQYNativeExpressListener {
    public final QyDrawAdAdapter adapter;

    public QyExpressListener(QyDrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onADLoaded(List<LTAdQYNativeExpressData> list) {
        if (list == null || list.isEmpty()) {
            adapter.notifyFail(-1, "无填充");
            return;
        }
        adapter.nativeExpressData = list.get(0);
        int ecpm = adapter.nativeExpressData.getECPM();
        if (ecpm > 0) {
            adapter.loadWithPrice(ecpm);
        } else {
            adapter.checkFillOrFail();
        }
    }

    @Override
    public void onADFailed(LTAdQYError error) {
        adapter.notifyFail(error != null ? error.getErrorCode() : -1, error != null ? error.getErrorMsg() : "Unknown error");
    }
}
