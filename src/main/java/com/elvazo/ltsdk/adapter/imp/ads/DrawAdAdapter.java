/*
 * Wraps one loaded draw ad for the framework's result interface; the ad is either a template
 * (express) ad or a self-rendered native ad. When expressAd is non-null it takes priority:
 * readiness, validity, pricing and showing all go through it, and nativeAd is ignored. For the
 * native path, showAd needs a holder supplied earlier through setExpressViewHolder. It registers
 * the holder's root view for clicks and attaches it to the caller's container, while
 * getDrawAdDataSource lazily builds a NativeDrawDataSource over the same native ad. destroy
 * releases both ads and drops the cached data source, so later checks report the adapter as
 * destroyed.
 */
package com.elvazo.ltsdk.adapter.imp.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltadsdk.api.ad.SYFeedExpressAd;
import com.elvazo.ltadsdk.api.ad.SYNativeAd;
import com.elvazo.ltsdk.adapter.base.draw.DrawAdResult;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.AdReporter;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.utils.SdkLogger;

import java.util.ArrayList;

public final class DrawAdAdapter extends DrawAdResult {
    public Context context;
    public LTAdSlot adSlot;
    public SYNativeAd nativeAd;
    public SYFeedExpressAd expressAd;
    /**
     * Created on the first getDrawAdDataSource call for a native ad and reused while that ad stays
     * set; destroy clears it.
     */
    public NativeDrawDataSource dataSource;
    public DrawAdCustomHolder holder;

    @Override
    public String getPrice() {
        return "";
    }

    @Override
    public void setBidToken(String bidToken) {
        
    }

    @Override
    public void setExpressViewHolder(DrawAdCustomHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean isClientBidding() {
        return true;
    }

    @Override
    public boolean isExpress() {
        return expressAd != null;
    }

    @Override
    public boolean isDestroy() {
        // With neither ad set, the adapter counts as destroyed, so a fresh or destroyed adapter
        // reports true.
        if (expressAd != null) {
            return !expressAd.isValid();
        } else if (nativeAd != null) {
            return !nativeAd.isValid();
        }
        return true;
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
        dataSource = null;
    }

    @Override
    public DrawAdDataSource getDrawAdDataSource() {
        if (expressAd != null) {
            // Template ads render their own view, so no material data source is offered for them,
            // even if a native ad is also set.
            return null;
        } else if (nativeAd != null) {
            if (dataSource == null) {
                dataSource = new NativeDrawDataSource(nativeAd);
            }
            return dataSource;
        }
        return null;
    }

    @Override
    public boolean isReady() {
        if (expressAd != null) {
            return expressAd.isValid();
        } else if (nativeAd != null) {
            return nativeAd.isValid();
        }
        return false;
    }

    @Override
    public void showAd(ViewGroup viewGroup) {
        SdkLogger.writeLog("show = %s", DrawAdAdapter.class.getName());
        if (viewGroup == null) {
            notifyFail(0, "viewGroup is null");
            return;
        }
        if (expressAd != null) {
            // Rendering uses the container's context; the context field only decides whether
            // rendering is attempted.
            if (context == null) return;
            // The listener is attached before render, so the returned view is already wired to
            // this adapter's events.
            expressAd.setAdInteractionListener(new DrawExpressInteractionListener(this));
            View view = expressAd.render(viewGroup.getContext());
            if (view != null) {
                viewGroup.addView(view);
            } else {
                notifyFail(0, "template view is null");
            }
        } else if (nativeAd != null) {
            if (holder == null) {
                notifyFail(0, "自渲染需要 setExpressViewHolder 提供布局");
                return;
            }
            final ViewGroup rootView = holder.getRootView();
            ArrayList<View> clicks = new ArrayList<>();
            // Only the root view is registered as clickable, so a tap anywhere in the holder's
            // layout counts as an ad click.
            clicks.add(holder.getRootView());
            nativeAd.registerViewForInteraction(rootView, clicks, new DrawNativeInteractionListener(this));
            // An Android view can have only one parent, so detaching it from a previous container
            // avoids the exception addView would throw when the same holder is shown again.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            viewGroup.addView(rootView);
            holder.showAd();
            // Only the native path reports the show from this method.
            AdReporter.reportShow(adSlot, this);
            if (holder.getCloseView() != null) {
                holder.getCloseView().setOnClickListener(new DrawCloseClickListener(this));
            }
        } else {
            notifyFail(0, "ad data is null");
        }
    }

    @Override
    public double getMaxEcpm() {
        double price = 0;
        if (expressAd != null) {
            price = expressAd.getEcpm();
        } else if (nativeAd != null) {
            price = nativeAd.getEcpm();
        }
        // Takes the larger of the ad's own eCPM and getEcpm, which may return a configured price.
        // With a configured 50 and an ad eCPM of 30 it returns 50; with -1 configured, both values
        // are 30.
        return Math.max(price, getEcpm());
    }

    @Override
    public double getFloorPrice() {
        return EcpmDefaults.getDefaultEcpm();
    }

    @Override
    public double getReservePrice() {
        return EcpmDefaults.getDefaultEcpm();
    }

    @Override
    public double getWinPrice() {
        return EcpmDefaults.getDefaultEcpm();
    }

    @Override
    public double getLossPrice() {
        return EcpmDefaults.getDefaultEcpm();
    }

    @Override
    public double getEcpm() {
        try {
            if (expressAd == null && nativeAd == null) return 0;
            // A configured price other than -1 takes precedence over the ad's own eCPM.
            if (super.adapter != null && super.adapter.getFixedEcpm() != -1) {
                return super.adapter.getFixedEcpm();
            }
        } catch (Exception ignored) {
        }
        // Reached when no configured price applies, or when reading it threw; the express ad's
        // eCPM is preferred over the native one.
        double price = 0;
        if (expressAd != null) {
            price = expressAd.getEcpm();
        } else if (nativeAd != null) {
            price = nativeAd.getEcpm();
        }
        return price;
    }

    @Override
    public void reportBiddingSuccess(double price, double biddings) {
        
    }

    @Override
    public void reportBiddingLoss(double price, String reason) {
        
    }


}
