package com.elvazo.ltsdk.adapter.imp.taku;

import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.banner.BannerResult;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBBannerView;
import com.elvazo.ltsdk.utils.SdkLogger;

/** Taku banner: the banner view, moved into the app's container on show. */
public final class TakuBannerAdapter extends BannerResult {
    public LMBBannerView bannerView;

    @Override
    public double getEcpm() {
        if (bannerView == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : TakuEcpm.of(bannerView.getLMBAd());
    }

    @Override
    public String getPrice() {
        return String.valueOf(getEcpm());
    }

    @Override
    public boolean isClientBidding() {
        return true;
    }

    @Override
    public boolean isReady() {
        return bannerView != null && bannerView.isAdReady();
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        SdkLogger.writeLog("show = %s", TakuBannerAdapter.class.getName());
        if (bannerView == null || container == null) {
            return;
        }
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        container.addView(bannerView);
    }
}
