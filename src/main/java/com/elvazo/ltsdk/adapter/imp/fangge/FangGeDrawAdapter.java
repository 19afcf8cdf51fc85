package com.elvazo.ltsdk.adapter.imp.fangge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltadsdk.api.ad.SYFeedExpressAd;
import com.elvazo.ltadsdk.api.ad.SYNativeAd;
import com.elvazo.ltadsdk.api.listener.SYAdInteractionListener;
import com.elvazo.ltsdk.adapter.base.draw.DrawAdResult;
import com.elvazo.ltsdk.adapter.imp.ads.NativeDrawDataSource;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.utils.SdkLogger;

import java.util.Collections;

/** FangGe draw ad: a template ad (expressAd) or a self-rendered one (nativeAd) laid out by the app's holder. */
public final class FangGeDrawAdapter extends DrawAdResult implements SYAdInteractionListener {
    public Context context;
    public LTAdSlot adSlot;
    public SYFeedExpressAd expressAd;
    public SYNativeAd nativeAd;
    public DrawAdCustomHolder holder;

    @Override
    public double getEcpm() {
        int ecpm = expressAd != null ? expressAd.getEcpm() : nativeAd != null ? nativeAd.getEcpm() : 0;
        if (expressAd == null && nativeAd == null) {
            return 0;
        }
        double fixed = adapter != null ? adapter.getFixedEcpm() : -1;
        return fixed != -1 ? fixed : ecpm;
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
        return expressAd != null ? expressAd.isValid() : nativeAd != null && nativeAd.isValid();
    }

    @Override
    public boolean isExpress() {
        return expressAd != null;
    }

    @Override
    public void setExpressViewHolder(DrawAdCustomHolder holder) {
        this.holder = holder;
    }

    @Override
    public DrawAdDataSource getDrawAdDataSource() {
        return nativeAd != null ? new NativeDrawDataSource(nativeAd) : null;
    }

    @Override
    public void destroy() {
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        SdkLogger.writeLog("show = %s", FangGeDrawAdapter.class.getName());
        if (container == null) {
            notifyShowFail(0, "viewGroup is null");
        } else if (expressAd != null) {
            expressAd.setAdInteractionListener(this);
            View view = expressAd.render(container.getContext());
            if (view != null) {
                container.addView(view);
            } else {
                notifyShowFail(0, "template view is null");
            }
        } else if (nativeAd != null) {
            if (holder == null) {
                notifyShowFail(0, "自渲染需要 setExpressViewHolder 提供布局");
                return;
            }
            ViewGroup root = holder.getRootView();
            if (root.getParent() instanceof ViewGroup) {
                ((ViewGroup) root.getParent()).removeView(root);
            }
            container.addView(root);
            nativeAd.registerViewForInteraction(root, Collections.singletonList(root), this);
            holder.showAd();
            if (holder.getCloseView() != null) {
                holder.getCloseView().setOnClickListener(this::onCloseClick);
            }
        } else {
            notifyShowFail(0, "ad data is null");
        }
    }

    @Override
    public void onAdShow() {
        notifyShow();
    }

    @Override
    public void onAdClick() {
        notifyClick();
    }

    @Override
    public void onAdClose() {
        notifyClosed();
    }
}
