package com.elvazo.ltsdk.adapter.imp.blk;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdResult;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.blk.api.NativeAd;
import com.elvazo.ltsdk.utils.SdkLogger;

/** BLK draw ad: the loaded NativeAd and how it is priced and shown. */
public final class BlkDrawAdapter extends DrawAdResult {
    public NativeAd nativeAd;
    public LTAdSlot adSlot;
    public Context context;

    /** The configured fixed price where there is one, else the network's eCPM. */
    @Override
    public double getEcpm() {
        if (nativeAd == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : nativeAd.getEcpm();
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
        return nativeAd != null;
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        SdkLogger.writeLog("show = %s", BlkDrawAdapter.class.getName());
        if (container == null || nativeAd == null) {
            return;
        }
        nativeAd.show(container);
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
