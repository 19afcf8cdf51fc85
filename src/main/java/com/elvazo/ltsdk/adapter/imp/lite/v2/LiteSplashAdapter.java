package com.elvazo.ltsdk.adapter.imp.lite.v2;

import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.splash.AbstractSplashAd;
import com.elvazo.ltsdk.adapter.imp.lite.LiteAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.SdkLogger;

/** A splash from the SDK's own server; "×" closes it. */
public final class LiteSplashAdapter extends AbstractSplashAd {
    public LiteAd ad;
    private View view;

    /** Sends the request to the SDK's own server once the callback is wired. */
    @Override
    protected void onPrepared(LTAdSlot slot) {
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
        SdkLogger.writeLog("show = %s", LiteSplashAdapter.class.getName());
        if (ad == null || container == null) {
            return;
        }
        view = ad.createView(container.getContext(), this::notifyClicked, () -> {
            notifyClosed();
            destroy();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ad.reportShow();
        reportShow("");
    }
}
