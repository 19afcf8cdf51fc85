package com.elvazo.ltsdk.adapter.imp.lite;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvazo.ltsdk.core.bean.TestRequest;
import com.elvazo.ltsdk.core.bean.response.AdResponse;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.device.DeviceRequestBuilder;
import com.elvazo.ltsdk.core.http.reqeust.AdRequestTask;
import com.elvazo.ltsdk.core.http.reqeust.AdResponseListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.AdClickHandler;
import com.elvazo.ltsdk.core.report.AdStats;
import com.elvazo.ltsdk.core.report.ClickReporter;
import com.elvazo.ltsdk.core.report.ShowReporter;
import com.elvazo.ltsdk.core.view.holder.ButtonHolder;
import com.elvazo.ltsdk.utils.ThreadUtils;

/**
 * One ad of the SDK's own server (LITEMOB): the /sdk/ad request for a slot, the answer's first bid,
 * its view, and the show and click reports.
 */
public final class LiteAd {

    /** The answer to a request, on the main thread. */
    public interface Callback {
        void onLoaded(LiteAd ad);

        void onFail(int code, String message);
    }

    public final LTAdSlot slot;
    public final AdResponse response;
    public final AdStats stats = new AdStats();
    private ShowReporter showReporter;

    private LiteAd(LTAdSlot slot, AdResponse response) {
        this.slot = slot;
        this.response = response;
    }

    public static void request(LTAdSlot slot, Callback callback) {
        if (slot == null || slot.getBuilder() == null) {
            ThreadUtils.runOnMainThread(() -> callback.onFail(0, "slot obj = null"));
            return;
        }
        ThreadUtils.executor.execute(() -> new DeviceRequestBuilder(slot).build((TestRequest request) ->
                new AdRequestTask(request, new AdResponseListener() {
                    @Override
                    public void onSuccess(Result result) {
                        LiteAd ad = new LiteAd(slot, result.getAdResponse());
                        ThreadUtils.runOnMainThread(() -> callback.onLoaded(ad));
                    }

                    @Override
                    public void fail(int code, String message) {
                        ThreadUtils.runOnMainThread(() -> callback.onFail(code, message));
                    }
                }).run()));
    }

    public Bid bid() {
        return response.getSeatbid().get(0).getBid().get(0);
    }

    /** The bid's own price (yuan per thousand shows), 0 when it gives none. */
    public double price() {
        return bid().getPrice();
    }

    /** The ad's view: its picture (or video cover), else its title; a tap is a click, and "×" (when onClose is given) closes. */
    public View createView(Context context, Runnable onClick, Runnable onClose) {
        FrameLayout root = new FrameLayout(context);
        Bid bid = bid();
        String image = bid.getImageList() != null && !bid.getImageList().isEmpty() ? bid.getImageList().get(0).getUrl()
                : bid.getVideo() != null ? bid.getVideo().getCoverImgUrl() : null;
        TextView title = new TextView(context);
        title.setText(bid.getTitle());
        if (image != null && !image.isEmpty()) {
            ImageView picture = new ImageView(context);
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(picture, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            Glide.with(context).load(image).into(picture);
        } else {
            root.addView(title);
        }
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setOnClickListener(v -> onClose.run());
            root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        root.setOnClickListener(v -> {
            click(context, new ButtonHolder(title));
            onClick.run();
        });
        return root;
    }

    /** The show tracking, once. */
    public void reportShow() {
        if (showReporter == null) {
            showReporter = new ShowReporter(slot, response, stats);
            showReporter.reportShowAsync();
        }
    }

    /** Opens what the ad leads to and sends the click tracking. */
    public void click(Context context, ButtonHolder button) {
        new AdClickHandler(context, response, button, stats).handleClick();
        new ClickReporter(slot, response, stats, null).reportClickAsync();
    }
}
