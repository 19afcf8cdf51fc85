package com.elvazo.ltsdk.adapter.imp.litead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdWrapper;
import com.elvazo.ltsdk.adapter.imp.lite.LiteAd;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.view.ad.LTAdRewardVideoActivity;
import com.elvazo.ltsdk.core.view.video.v2.VideoEventListener;
import com.elvazo.ltsdk.core.view.video.v2.VideoPlayerView;
import com.elvazo.ltsdk.utils.SdkLogger;

/**
 * A reward video from the SDK's own server, over the activity until its "×" is tapped. The reward
 * arrives only when the video has played to the end.
 */
public final class LiteAdRewardVideoAdapter extends RewardVideoAdWrapper {
    public LiteAd ad;
    private View view;
    private VideoPlayerView videoView;

    public void load(LTAdSlot slot) {
        LiteAd.request(slot, new LiteAd.Callback() {
            @Override
            public void onLoaded(LiteAd loaded) {
                Bid bid = loaded.bid();
                if (bid.getVideo() == null || bid.getVideo().getUrl() == null || bid.getVideo().getUrl().isEmpty()) {
                    notifyFail(0, "reward ad without video");
                    return;
                }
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
        if (videoView != null) {
            videoView.player.release();
            videoView = null;
        }
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ad = null;
        LTAdRewardVideoActivity.isShowing = false;
    }

    @Override
    public void showAd(Activity activity) {
        SdkLogger.writeLog("show = %s", LiteAdRewardVideoAdapter.class.getName());
        ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (ad == null || content == null) {
            return;
        }
        view = ad.createView(activity, this::notifyClick, () -> {
            destroy();
            notifyClosed();
        });
        FrameLayout videoFrame = new FrameLayout(activity);
        ((ViewGroup) view).addView(videoFrame, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        videoView = new VideoPlayerView(activity, ad.bid().getVideo().getUrl(), false, new VideoEventListener() {
            @Override
            public void onStart() {
                notifyShow();
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onComplete() {
                if (videoView != null) {
                    videoView.notifyComplete();
                }
            }
        });
        videoView.onCompleted = this::notifyRewardArrived;
        videoView.player.attachTo(videoFrame);
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LTAdRewardVideoActivity.isShowing = true;
        ad.reportShow();
    }
}
