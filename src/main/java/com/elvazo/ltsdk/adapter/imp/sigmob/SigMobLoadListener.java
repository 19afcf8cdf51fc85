package com.elvazo.ltsdk.adapter.imp.sigmob;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

import java.util.List;

/** Passes Sigmob's answer for a draw load to its adapter: the first ad, or the failure. */
public final class SigMobLoadListener implements WindNativeUnifiedAd.WindNativeAdLoadListener {
    public final SigMobDrawAdapter adapter;

    public SigMobLoadListener(SigMobDrawAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoad(List<WindNativeAdData> list, String placementId) {
        if (list == null || list.isEmpty()) {
            adapter.notifyFail(0, "无填充");
            return;
        }
        adapter.adData = list.get(0);
        if (adapter.adData.getEcpm() > 0) {
            adapter.loadWithPrice(adapter.adData.getEcpm());
        } else {
            adapter.checkFillOrFail();
        }
    }

    @Override
    public void onAdError(WindAdError error, String placementId) {
        adapter.notifyFail(error.getErrorCode(), error.getMessage());
    }
}
