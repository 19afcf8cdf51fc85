package com.elvazo.ltsdk.adapter.imp.qy;

import com.elvazo.ltsdk.core.qy.ads.LTAdQYError;
import com.elvazo.ltsdk.core.qy.ads.nativ.LTAdQYNativeRenderData;
import com.elvazo.ltsdk.core.qy.ads.nativ.LTAdQYNativeRenderListener;

import java.util.List;

/** Passes QingYun's answer for a self-render draw load to its adapter: the first ad, or the failure. */
public final class QyRenderListener implements LTAdQYNativeRenderListener {
    public final QyDrawAdAdapter adapter;

    public QyRenderListener(QyDrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onADLoaded(List<LTAdQYNativeRenderData> list) {
        if (list == null || list.isEmpty()) {
            adapter.notifyFail(-1, "无填充");
            return;
        }
        adapter.nativeRenderData = list.get(0);
        int ecpm = adapter.nativeRenderData.getECPM();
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
