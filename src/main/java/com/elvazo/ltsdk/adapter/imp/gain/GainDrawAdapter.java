package com.elvazo.ltsdk.adapter.imp.gain;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdResult;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.gt.api.NativeUnifiedAd;
import com.elvazo.ltsdk.utils.SdkLogger;

/** AdGain draw ad: the loaded NativeUnifiedAd and how it is priced and shown. */
public final class GainDrawAdapter extends DrawAdResult {
    public NativeUnifiedAd nativeUnifiedAd;
    public LTAdSlot adSlot;
    public Context context;

    /** The configured fixed price where there is one, else the network's eCPM. */
    @Override
    public double getEcpm() {
        if (nativeUnifiedAd == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : nativeUnifiedAd.getEcpm();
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
        return nativeUnifiedAd != null;
    }

    @Override
    public void destroy() {
        if (nativeUnifiedAd != null) {
            nativeUnifiedAd.destroy();
            nativeUnifiedAd = null;
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        SdkLogger.writeLog("show = %s", GainDrawAdapter.class.getName());
        if (container == null || nativeUnifiedAd == null) {
            return;
        }
        nativeUnifiedAd.show(container);
    }

    /** Template ads only: the network renders the view itself. */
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
}
