package com.elvazo.ltsdk.adapter.base;

import android.view.View;

import com.elvazo.ltsdk.core.http.AdErrorCode;
import com.elvazo.ltsdk.core.load.LTAdEventListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.core.report.CustomReportSender;
import com.elvazo.ltsdk.utils.ThreadUtils;

/**
 * Base of the banner, interstitial, reward-video and draw results of one network load. It decides
 * fill or no fill the way AbstractSplashAd does, hands the outcome to the per-type listener, and posts
 * the show-time events to the app's event listener on the main thread. The notify/on names are the
 * ones the network adapters call.
 */
public abstract class AdResult implements LTBaseAd {

    /** The position's entry for this network; both names are read by the adapters. */
    public SplashAdapterBase adapter;
    public SplashAdapterBase splashAdapter;
    public LTAdEventListener eventListener;
    private boolean showNotified;

    /** Outcome of the load, delivered to the per-type listener. */
    protected abstract void deliverLoaded();

    protected abstract void deliverFail(int code, String message);

    protected final void start(LTAdSlot slot) {
        adapter = new SplashAdapterBase(slot);
        splashAdapter = adapter;
        adapter.startLoad();
    }

    @Override
    public final void requestBiddingSuccess() {
        if (adapter != null) {
            adapter.onBiddingSuccess(getPrice());
        }
    }

    public void setLTAdEventListener(LTAdEventListener listener) {
        this.eventListener = listener;
    }

    /** Filled unless the price is under the entry's floor. */
    public final void loadWithPrice(double price) {
        boolean dropped = false;
        if (adapter != null) {
            dropped = adapter.tryLoad(price);
            adapter.finishLoad();
        }
        if (!dropped) {
            ThreadUtils.runOnMainThread(this::deliverLoaded);
        } else {
            notifyFail(AdErrorCode.AD_NOT_FILLED.getCode(), AdErrorCode.AD_NOT_FILLED.getMessage());
        }
    }

    public final void checkFillOrFail() {
        loadWithPrice(0);
    }

    public final void onLoaded(double price) {
        loadWithPrice(price);
    }

    public final void onLoadedNoEcpm() {
        checkFillOrFail();
    }

    public final void notifyFail(int code, String message) {
        ThreadUtils.runOnMainThread(() -> deliverFail(code, message));
    }

    public final void onLoadFail(int code, String message) {
        notifyFail(code, message);
    }

    /** Once per ad: sends the show report to the SDK's server (not for its own LITEMOB ads), then tells the app. */
    public final void notifyShow() {
        if (showNotified) {
            return;
        }
        showNotified = true;
        if (adapter != null && adapter.reporter == null && adapter.mediaBean != null
                && adapter.mediaBean.getChannel() != ChannelType.LITEMOB) {
            adapter.report.setT("6");
            adapter.report.setTr(String.valueOf(System.currentTimeMillis()));
            adapter.report.setTs(String.valueOf(System.currentTimeMillis() / 1000));
            adapter.reporter = new CustomReportSender(adapter.report);
            adapter.reporter.sendAsync();
        }
        post(l -> l.onAdShow());
    }

    public final void onShow() {
        notifyShow();
    }

    public final void notifyExposed() {
        notifyShow();
    }

    public final void notifyClick() {
        post(l -> l.onAdClicked());
    }

    public final void notifyClicked() {
        notifyClick();
    }

    public final void onClick() {
        notifyClick();
    }

    public final void notifyClosed() {
        post(l -> l.onClosed());
    }

    public final void onClose() {
        notifyClosed();
    }

    public final void onCloseClick(View view) {
        notifyClosed();
    }

    public final void notifyRenderFail(int code, String message) {
        post(l -> l.onAdRenderFail(code, message));
    }

    public final void notifyShowFail(int code, String message) {
        notifyRenderFail(code, message);
    }

    public final void notifyError(int code, String message) {
        notifyRenderFail(code, message);
    }

    public final void onShowFail(int code, String message) {
        notifyRenderFail(code, message);
    }

    protected final void post(EventCall call) {
        ThreadUtils.runOnMainThread(() -> {
            if (eventListener != null) {
                call.on(eventListener);
            }
        });
    }

    protected interface EventCall {
        void on(LTAdEventListener listener);
    }
}
