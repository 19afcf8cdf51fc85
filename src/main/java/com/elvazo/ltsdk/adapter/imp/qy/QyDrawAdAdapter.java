/*
 * Wraps one loaded QY native ad for the draw-ad pipeline. It holds either a template ("express")
 * result or a self-render result, and whichever data field is non-null decides readiness, the
 * reported price, whether a data source exists and how showAd attaches views. Pricing prefers the
 * bid price held by the inherited adapter and falls back to the ad's own ECPM when that price is
 * -1. For the self-render path, setExpressViewHolder must be called before showAd, because the
 * holder supplies the layout the ad is bound into. destroy releases both data objects and their
 * loaders and clears the cached data source.
 */
package com.elvazo.ltsdk.adapter.imp.qy;

import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdResult;
import com.elvazo.ltsdk.adapter.imp.ads.EcpmDefaults;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.qy.ads.nativ.LTAdQYNativeExpress;
import com.elvazo.ltsdk.core.qy.ads.nativ.LTAdQYNativeExpressData;
import com.elvazo.ltsdk.core.qy.ads.nativ.LTAdQYNativeRender;
import com.elvazo.ltsdk.core.qy.ads.nativ.LTAdQYNativeRenderData;
import com.elvazo.ltsdk.core.report.AdShowReporter;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.utils.SdkLogger;

import java.util.ArrayList;

/**
 * <p> 描述 : QY 信息流广告 Adapter</li>
 */
public final class QyDrawAdAdapter extends DrawAdResult {

    public LTAdSlot adSlot;
    public QyDrawAdDataSource dataSource;
    /**
     * In this class the loader objects nativeExpress and nativeRender are only touched by destroy,
     * which releases them together with their loaded data.
     */
    public LTAdQYNativeExpress nativeExpress;
    public LTAdQYNativeExpressData nativeExpressData;
    public LTAdQYNativeRender nativeRender;
    public LTAdQYNativeRenderData nativeRenderData;
    /**
     * Layout provider for the self-render path; the express path never reads it.
     */
    public DrawAdCustomHolder expressHolder;

    @Override
    public boolean isReady() {
        return nativeExpressData != null || nativeRenderData != null;
    }

    /**
     * Either data path uses the same rule. A bid price of 12.5 returns 12.5 whatever the ad
     * reports. A bid price of -1 with an ad ECPM of 30 returns 30. With no data at all the result
     * is 0.
     */
    @Override
    public double getEcpm() {
        // 竞价价格为 -1 时使用广告自身的 ECPM
        if (nativeExpressData != null) {
            if (adapter != null && adapter.getBidEcpm() != -1.0) {
                return adapter.getBidEcpm();
            } else {
                return nativeExpressData.getECPM();
            }
        } else if (nativeRenderData != null) {
            if (adapter != null && adapter.getBidEcpm() != -1.0) {
                return adapter.getBidEcpm();
            } else {
                return nativeRenderData.getECPM();
            }
        } else {
            return 0;
        }
    }

    @Override
    public boolean isExpress() {
        if (nativeExpressData != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setExpressViewHolder(DrawAdCustomHolder drawAdCustomHolder) {
        expressHolder = drawAdCustomHolder;
    }

    /**
     * Only self-render ads expose a data source. It is built once from nativeRenderData and
     * cached, so repeated calls return the same instance until destroy clears it.
     */
    @Override
    public DrawAdDataSource getDrawAdDataSource() {
        if (nativeExpressData != null) {
            return null;
        } else if (nativeRenderData != null) {
            if (dataSource == null) {
                dataSource = new QyDrawAdDataSource(nativeRenderData);
            }
            return dataSource;
        } else {
            return null;
        }
    }

    @Override
    public void showAd(final ViewGroup viewGroup) {
        SdkLogger.writeLog("show = %s", QyDrawAdAdapter.class.getName());
        // A null container is reported as a show failure before any listener is attached or view
        // is built.
        if (viewGroup == null) {
            notifyShowFail(0, "viewGroup is null");
            return;
        }
        if (nativeExpressData != null) {
            // Listeners are attached at show time, just before the view is taken, so event
            // callbacks are routed through this adapter.
            nativeExpressData.setNativeExpressEventListener(new QyNativeExpressListener(this));
            nativeExpressData.setNativeExpressMediaListener(new QyNativeExpressMediaListener());
            View expressView = nativeExpressData.getExpressView();
            if (expressView != null) {
                viewGroup.addView(expressView);
            } else {
                notifyShowFail(0, "express view is null");
            }
        } else if (nativeRenderData != null) {
            // Without a holder there is no layout to bind the ad into, so the self-render path
            // fails before binding.
            if (expressHolder == null) {
                notifyShowFail(0, "自渲染需要 setExpressViewHolder 提供布局");
                return;
            }
            ViewGroup container = expressHolder.getRootView();
            // The holder's whole root view is registered as the single clickable area.
            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(container);
            nativeRenderData.setNativeEventListener(new QyNativeEventListener(this));
            nativeRenderData.setNativeMediaListener(new QyNativeMediaListener());
            View view = nativeRenderData.bindAdToView(container, clickableViews);
            // Android does not allow adding a view that already has a parent, so the bound view is
            // detached first.
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // If binding returned no view, the holder's root container is added directly.
            viewGroup.addView(view != null ? view : container);
            expressHolder.showAd();
            AdShowReporter.report(adSlot, QyDrawAdAdapter.this);
            // The close view is optional in the holder; when present, its clicks go through
            // QyNativeCloseListener to this adapter.
            if (expressHolder.getCloseView() != null) {
                expressHolder.getCloseView().setOnClickListener(new QyNativeCloseListener(this));
            }

        } else {
            notifyShowFail(0, "ad data is null");
        }
    }

    @Override
    public boolean isDestroy() {
        // This is also true for an adapter that never received data, because it checks only the
        // two data fields.
        return nativeExpressData == null && nativeRenderData == null;
    }

    @Override
    public void destroy() {
        if (nativeRenderData != null) {
            nativeRenderData.destroy();
            nativeRenderData = null;
        }
        if (nativeExpressData != null) {
            nativeExpressData.destroy();
            nativeExpressData = null;
        }
        if (nativeRender != null) {
            nativeRender.destroy();
            nativeRender = null;
        }
        if (nativeExpress != null) {
            nativeExpress.destroy();
            nativeExpress = null;
        }
        dataSource = null;
    }

    @Override
    public boolean isClientBidding() {
        return true;
    }

    @Override
    public double getMaxEcpm() {
        if (nativeExpressData != null) {
            return Math.max(nativeExpressData.getECPM(), getEcpm());
        } else if (nativeRenderData == null) {
            return 0;
        } else {
            return Math.max(nativeRenderData.getECPM(), getEcpm());
        }
    }

    @Override
    public double getFloorPrice() {
        return EcpmDefaults.getDefaultPrice();
    }

    @Override
    public double getReservePrice() {
        return EcpmDefaults.getDefaultPrice();
    }

    @Override
    public double getTargetPrice() {
        return EcpmDefaults.getDefaultPrice();
    }

    @Override
    public double getBasePrice() {
        return EcpmDefaults.getDefaultPrice();
    }

    @Override
    public String getPrice() {
        return "";
    }

    /**
     * The bidding reports and the bid token are accepted and ignored.
     */
    @Override
    public void reportBiddingSuccess(double ecpm, double secondEcpm) {
    }

    @Override
    public void reportBiddingLoss(double ecpm, String lossPlatform) {
    }

    @Override
    public void setBidToken(String bidToken) {
    }
}
