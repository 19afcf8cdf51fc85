package com.elvazo.ltsdk.adapter.imp.sigmob;

import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdResult;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.utils.SdkLogger;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeUnifiedAd;

/** Sigmob draw ad: the first native ad of the load, shown as its template view. */
public final class SigMobDrawAdapter extends DrawAdResult {
    public WindNativeUnifiedAd nativeUnifiedAd;
    public WindNativeAdData adData;
    public LTAdSlot adSlot;

    @Override
    public double getEcpm() {
        if (adData == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : adData.getEcpm();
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
        return adData != null;
    }

    @Override
    public void destroy() {
        if (adData != null) {
            adData.destroy();
            adData = null;
        }
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
            nativeUnifiedAd = null;
        }
    }

    @Override
    public boolean isExpress() {
        return true;
    }

    @Override
    public void setExpressViewHolder(DrawAdCustomHolder holder) {
    }

    @Override
    public DrawAdDataSource getDrawAdDataSource() {
        return null;
    }

    @Override
    public void showAd(ViewGroup container) {
        SdkLogger.writeLog("show = %s", SigMobDrawAdapter.class.getName());
        if (container == null || adData == null) {
            notifyShowFail(0, "ad data is null");
            return;
        }
        View view = adData.getExpressView(container.getContext());
        if (view == null) {
            notifyShowFail(0, "template view is null");
            return;
        }
        adData.setInteractionListener(new WindNativeAdData.NativeADEventListener() {
            @Override
            public void onADExposed() {
                notifyShow();
            }

            @Override
            public void onADClicked() {
                notifyClick();
            }

            @Override
            public void onADClosed() {
                notifyClosed();
            }
        });
        container.addView(view);
    }
}
