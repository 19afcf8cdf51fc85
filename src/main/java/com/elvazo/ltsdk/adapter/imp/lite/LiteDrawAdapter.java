package com.elvazo.ltsdk.adapter.imp.lite;

import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdResult;
import com.elvazo.ltsdk.adapter.imp.lite.LiteAd;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.SdkLogger;

/** A draw ad from the SDK's own server, laid out by the SDK. */
public final class LiteDrawAdapter extends DrawAdResult {
    public LiteAd ad;
    private View view;

    public void loadAd(LTAdSlot slot) {
        LiteAd.request(slot, new LiteAd.Callback() {
            @Override
            public void onLoaded(LiteAd loaded) {
                ad = loaded;
                if (loaded.price() > 0) {
                    loadWithPrice(loaded.price());
                } else {
                    checkFillOrFail();
                }
            }

            @Override
            public void onFail(int code, String message) {
                notifyFail(code, message);
            }
        });
    }

    @Override
    public double getEcpm() {
        if (ad == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : ad.price();
    }

    @Override
    public String getPrice() {
        return String.valueOf(getEcpm());
    }

    @Override
    public boolean isReady() {
        return ad != null;
    }

    @Override
    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ad = null;
    }

    @Override
    public void showAd(ViewGroup container) {
        SdkLogger.writeLog("show = %s", LiteDrawAdapter.class.getName());
        
        if (ad == null || container == null) {
            return;
        }
        view = ad.createView(container.getContext(), this::notifyClick, null);
        
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ad.reportShow();
        notifyShow();
    }

    /** Template ads only: the SDK lays the ad out itself. */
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
