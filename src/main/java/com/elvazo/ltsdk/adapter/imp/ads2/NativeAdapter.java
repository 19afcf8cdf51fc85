/*
 * Wraps an LMB native ad as a DrawAdResult, covering template ads that render their own media view
 * and custom ads drawn through a DrawAdCustomHolder. NativeLoadListener stores the loaded ad in
 * nativeAd and reports the price. The mediation layer reads prices and readiness here, supplies a
 * holder through setExpressViewHolder for custom ads, and calls showAd with a container. showAd
 * attaches a NativeAdEventListener, places the ad's views into the container and registers them
 * with the SDK, and destroy releases both the ad and its loader.
 */
package com.elvazo.ltsdk.adapter.imp.ads2;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.elvazo.ltsdk.adapter.base.draw.DrawAdResult;
import com.elvazo.ltsdk.adapter.imp.ads.EcpmDefaults;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.AdReporter;
import com.elvazo.ltsdk.core.tp.sdk.api.LMBAdConst;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAd;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBAdEcpmInfo;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBNative;
import com.elvazo.ltsdk.core.tp.sdk.api.format.LMBNativeAd;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.utils.SdkLogger;

import java.util.ArrayList;

public final class NativeAdapter extends DrawAdResult {

    //拉取实例
    public LMBNative nativeLoader;

    //原声数据
    public LMBNativeAd nativeAd;

    //广告位配置
    public LTAdSlot adSlot;

    //原生广告 - 自渲染视图
    public DrawAdCustomHolder expressHolder;

    @Override
    public boolean isExpress() {
        // A false result means the ad is custom-rendered and needs a holder set before showAd.
        return nativeAd != null && nativeAd.isTemplateAd();
    }

    @Override
    public void setExpressViewHolder(DrawAdCustomHolder holder) {
        this.expressHolder = holder;
    }

    @Override
    public DrawAdDataSource getDrawAdDataSource() {
        // A new data source is built on each call around the current nativeAd, so it reflects
        // whichever ad is loaded at that moment, including null.
        return new NativeDataSource(nativeAd);
    }

    @Override
    public double getEcpm() {
        if (splashAdapter != null && splashAdapter.getEcpm() != -1) {
            return splashAdapter.getEcpm();
        } else {
            return calcEcpm();
        }
    }

    @Override
    public boolean isClientBidding() {
        return true;
    }

    @Override
    public double getMinEcpm() {
        return EcpmDefaults.defaultEcpm();
    }

    @Override
    public double getMaxEcpm() {
        return calcEcpm();
    }

    @Override
    public double getAvgEcpm() {
        return EcpmDefaults.defaultEcpm();
    }

    @Override
    public double getBidEcpm() {
        return EcpmDefaults.defaultEcpm();
    }

    @Override
    public double getFloorEcpm() {
        return EcpmDefaults.defaultEcpm();
    }

    public double calcEcpm() {
        try {
            if (nativeAd != null) {
                LMBAd lmbAd = nativeAd.getLMBAd();
                if (lmbAd != null) {
                    LMBAdEcpmInfo lmbAdEcpmInfo = lmbAd.getEcpmInfo();
                    if (lmbAdEcpmInfo != null) {
                        // Takes the larger of the native ad's RMB_CENT eCPM and splashAdapter's
                        // value; with no splashAdapter the floor is 0, so a negative SDK value
                        // becomes 0.
                        return Math.max(lmbAdEcpmInfo.getEcpm(LMBAdConst.CURRENCY.RMB_CENT), splashAdapter != null ? splashAdapter.getEcpm() : 0d);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0d;
    }

    @Override
    public boolean isReady() {
        return nativeAd != null && nativeAd.isAdReady();
    }

    @Override
    public boolean isExpired() {
        return nativeAd == null;
    }

    @Override
    public boolean isDestroy() {
        return nativeAd == null;
    }

    @Override
    public void destroy() {
        // The ad is destroyed before its loader, and each field is nulled so that repeated calls
        // do nothing.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        if (nativeLoader != null) {
            nativeLoader.onDestroy();
            nativeLoader = null;
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        SdkLogger.writeLog("show = %s", NativeAdapter.class.getName());
        if (nativeAd == null) {
            onShowFail(0, "native ad data is null");
            return;
        }
        if (container == null) {
            onShowFail(0, "render fail, container = null");
            return;
        }
        // A custom ad cannot render without a holder, so the show fails early rather than adding
        // an empty container.
        if (!nativeAd.isTemplateAd() && expressHolder == null) {
            onShowFail(0, "fail us custom native ad");
            return;
        }

        // From here on, show, click and close events from the SDK go to a NativeAdEventListener
        // bound to this adapter.
        nativeAd.setListener(new NativeAdEventListener(this));

        if (nativeAd.isTemplateAd()) {
            // 渲染广告
            View adVideoView = nativeAd.getMediaView(container.getContext(), new NativeMediaListener());
            if (adVideoView != null) {
                // The media view is detached from any previous parent before it is added, which
                // Android requires for a view that has a parent.
                ViewParent parent = adVideoView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adVideoView);
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT ,ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                container.addView(adVideoView, params);
                // After the view is in the container, the ad is resumed and the whole container is
                // registered with no clickable views, creative views or close view.
                nativeAd.onResume();
                nativeAd.registerAdView(container, null, null, null, null);
            }
        } else {
            // 渲染广告
            ViewGroup customAdContainer = nativeAd.getCustomAdContainer();
            container.addView(customAdContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

            ArrayList<View> clickableViews = new ArrayList<>();
            clickableViews.add(expressHolder.getRootView());

            // 注册view到sdk
            if (expressHolder.getRootView() != null && expressHolder.getRootView().getParent() != null) {
                ((ViewGroup) expressHolder.getRootView().getParent()).removeView(expressHolder.getRootView());
            }
            // The root view was removed from its old parent above so that it can be added here
            // inside the SDK's custom container, which sits in the caller's container.
            customAdContainer.addView(expressHolder.getRootView());
            // The holder's root view is the only clickable view passed in, and its close view is
            // handed to the SDK and also bound to onCloseClick below.
            nativeAd.registerAdView(container, clickableViews, null, null, expressHolder.getCloseView());

            // Only the custom path reports the show through AdReporter, after the holder is
            // displayed.
            expressHolder.showAd();
            bindCloseButton(expressHolder.getCloseView());

            //上报
            AdReporter.reportShow(adSlot, this);
        }
    }

    public void bindCloseButton(View closeButton) {
        // 手动设置关闭按钮
        if (closeButton != null) {
            // A null close view is skipped, so a custom layout without one gets no manual close
            // handling.
            closeButton.setOnClickListener(this::onCloseClick);
        }
    }

    @Override
    public String getBidToken() {
        return "";
    }

    @Override
    public void setBidToken(String bidToken) {

    }

    @Override
    public void reportBiddingLoss(double loseEcpm, String reason) {

    }

    @Override
    public void reportBiddingSuccess(double loseEcpm, double otherAdnEcpm) {

    }
}
