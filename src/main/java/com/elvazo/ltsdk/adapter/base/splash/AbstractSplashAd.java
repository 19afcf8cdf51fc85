/*
 * Base splash ad that drives a SplashAdapterBase through loading, bidding and show reporting, and
 * forwards outcomes to two listeners on the main thread. prepare copies callback into listener,
 * then load creates the adapter on first use and starts it. Later, checkFillOrFail or
 * loadWithPrice ends the load and sends either success or a not-filled error to listener. Display
 * events (show, click, skip, close, render failure) go to eventListener, which is set through
 * setLTAdEventListener. reportShow sends at most one show report per adapter, and only for
 * channels other than LITEMOB, before it notifies the show.
 */
package com.elvazo.ltsdk.adapter.base.splash;

import com.elvazo.ltsdk.adapter.base.ChannelType;
import com.elvazo.ltsdk.adapter.base.SplashAdapterBase;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.http.AdErrorCode;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashEventListener;
import com.elvazo.ltsdk.core.load.splash.LTSplashAd;
import com.elvazo.ltsdk.core.report.CustomReportSender;
import com.elvazo.ltsdk.utils.ThreadUtils;

public abstract class AbstractSplashAd implements LTSplashAd {

    /**
     * Created by load from the first slot it receives; later load calls reuse it, so their slot is
     * not used to build a new adapter.
     */
    public SplashAdapterBase adapter;
    public LTAdSplashEventListener eventListener;
    /**
     * Receives load success and failure; until prepare copies callback here, it stays null and
     * those notifications are dropped.
     */
    public SplashAdListener listener;
    public SplashAdListener callback;

    /** SplashAdapter sets the callback, then prepare starts the load. */
    public final void prepare(LTAdSlot slot) {
        listener = callback;
        load(slot);
        // Runs only after the adapter exists and startLoad has been called on it.
        onPrepared(slot);
    }

    /** A network whose request this SDK sends itself starts it here. */
    protected void onPrepared(LTAdSlot slot) {
    }

    public final void reportShow(String token) {
        if (adapter != null) {
            ADNInfo.Bean.MediaSiteBean.ConcatListBean mediaBean = adapter.mediaBean;
            // With no media entry, a LITEMOB channel or no report object, nothing is reported, but
            // the show is still notified below.
            if (mediaBean != null && mediaBean.getChannel() != ChannelType.LITEMOB
                    && adapter.report != null) {
                adapter.report.setId(adapter.adId);
                adapter.report.setT("6");
                adapter.report.setDs(token);
                // tr is in milliseconds and ts in whole seconds, each from its own clock read; for
                // example, 123456 ms gives 123 s.
                adapter.report.setTr(String.valueOf(System.currentTimeMillis()));
                adapter.report.setTs(String.valueOf(System.currentTimeMillis() / 1000));
                // 同一次展示只上报一次
                if (adapter.reporter == null) {
                    // The fields above are rewritten on every call, but only the first call on
                    // this adapter creates and sends a reporter.
                    adapter.reporter = new CustomReportSender(adapter.report);
                    adapter.reporter.sendAsync();
                }
            }
        }
        notifyShow();
    }

    public final void notifyClosed() {
        // Posted to the main thread; eventListener is read when the task runs, not when it is
        // posted.
        ThreadUtils.runOnMainThread(() -> {
            if (eventListener != null) {
                eventListener.onClosed();
            }
        });
    }

    public final void notifyClicked() {
        ThreadUtils.runOnMainThread(() -> {
            if (eventListener != null) {
                eventListener.onAdClicked();
            }
        });
    }

    public final void notifySkip() {
        ThreadUtils.runOnMainThread(() -> {
            if (eventListener != null) {
                eventListener.onAdSkip();
            }
        });
    }

    public final void notifyShow() {
        ThreadUtils.runOnMainThread(() -> {
            if (eventListener != null) {
                eventListener.onAdShow();
            }
        });
    }

    public abstract String getPrice();


    public final void load(LTAdSlot slot) {
        if (adapter == null) {
            adapter = new SplashAdapterBase(slot);
        }
        // The result of tryLoad is ignored here; only checkFillOrFail and loadWithPrice act on it.
        adapter.tryLoad(0);
        adapter.startLoad();
    }

    public final void checkFillOrFail() {
        // With no adapter, isLoad stays false and the success path runs; a true result from
        // tryLoad(0) reports AD_NOT_FILLED instead.
        boolean isLoad = false;
        if (adapter != null) {
            isLoad = adapter.tryLoad(0);
            adapter.finishLoad();
        }
        if (!isLoad) {
            notifyLoadSuccess();
        } else {
            notifyFail(AdErrorCode.AD_NOT_FILLED.getCode(), AdErrorCode.AD_NOT_FILLED.getMessage());
        }
    }

    public final void notifyLoadSuccess() {
        ThreadUtils.runOnMainThread(() -> {
            if (listener != null) {
                listener.onAdLoaded(AbstractSplashAd.this);
            }
        });
    }

    /***竞价**********************************************************************************************************************************************************/
    @Override
    public final void requestBiddingSuccess() {
        if (adapter != null) {
            // getPrice is the subclass's price string, passed to the adapter unchanged.
            adapter.onBiddingSuccess(getPrice());
        }
    }

    /***设置监听************************************************************************************************************************************************/
    @Override
    public final void setLTAdEventListener(LTAdSplashEventListener listener) {
        this.eventListener = listener;
    }


    /**
     * Same outcome rule as checkFillOrFail, except that tryLoad receives the given price instead
     * of 0.
     */
    public final void loadWithPrice(double price) {
        boolean isLoad = false;
        if (adapter != null) {
            isLoad = adapter.tryLoad(price);
            adapter.finishLoad();
        }
        if (!isLoad) {
            notifyLoadSuccess();
        } else {
            notifyFail(AdErrorCode.AD_NOT_FILLED.getCode(), AdErrorCode.AD_NOT_FILLED.getMessage());
        }
    }

    public final void notifyFail(int code, String message) {
        ThreadUtils.runOnMainThread(() -> {
            if (listener != null) {
                listener.onFail(code, message);
            }
        });
    }

    public final void notifyRenderFail(int code, String message) {
        ThreadUtils.runOnMainThread(() -> {
            if (eventListener != null) {
                eventListener.onAdRenderFail(code, message);
            }
        });
    }


    public final void bid(String win) {
        if (adapter != null) {
            adapter.bidCallback = isBid -> {

                if (!isBid) {
                    notifyClicked();
                }
            };
            // bidCallback is installed before bidWith, so a result delivered during bidWith finds
            // it in place.
            adapter.bidWith(win);
        }
    }
}
