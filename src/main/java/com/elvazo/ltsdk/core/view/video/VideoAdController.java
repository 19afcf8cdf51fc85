/*
 * Builds and drives an ad video inside an AdViewHolder. The constructor creates the
 * VideoPlayerView at once from the bid's video URL, which it reads without checks, so the bid must
 * carry a video. setupView then hides the placeholder, attaches the player to the placeholder's
 * parent and registers a VideoLayoutListener on that parent. VideoPlayerCallback writes the play
 * state back into this controller.
 */
package com.elvazo.ltsdk.core.view.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.R;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.view.AdViewHolder;
import com.elvazo.ltsdk.core.view.video.v2.VideoEventListener;
import com.elvazo.ltsdk.core.view.video.v2.VideoPlayer;
import com.elvazo.ltsdk.core.view.video.v2.VideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class VideoAdController {

    public final VideoPlayerView videoView;
    public final AdViewHolder adView;
    /**
     * 1 at construction; VideoPlayerCallback sets it to 2 when playback starts.
     */
    public int state = 1;
    public boolean muted;

    public VideoAdController(
            Context context, AdViewHolder adView,
            Bid bid, boolean initialMuted
    ) {
        this.muted = initialMuted;

        this.adView = adView;

        // The callback is built before the player because it is passed into the VideoPlayerView
        // constructor.
        VideoEventListener callback = new VideoPlayerCallback(this, adView);

        videoView = new VideoPlayerView(
                context, bid.getVideo().getUrl(),
                muted, callback
        );

        setupView();
    }

    public final void setupView() {
        adView.muteButton.setImageResource(
                muted ? R.mipmap.ltmb_video_mute_off : R.mipmap.ltmb_video_mute_on
        );
        adView.placeholder.setVisibility(View.INVISIBLE);
        // Without a ViewGroup parent, the player is not attached and no layout listener is added,
        // though the mute button is still wired.
        if (adView.placeholder.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) adView.placeholder.getParent();
            if (parent != null) {
                parent.getViewTreeObserver().addOnGlobalLayoutListener(
                        new VideoLayoutListener(this, parent)
                );
            }
            videoView.player.attachTo(parent);

        }
        adView.muteButton.setOnClickListener(this::onMuteClick);
    }

    public final void onMuteClick(View v) {
        muted = !muted;
        adView.muteButton.setImageResource(
                muted ? R.mipmap.ltmb_video_mute_off : R.mipmap.ltmb_video_mute_on
        );
        // videoView is final and assigned in the constructor, so no null check is made here.
        VideoPlayer player = videoView.player;
        player.muted = muted;
        MediaPlayer mediaPlayer = player.mediaPlayer;
        if (mediaPlayer != null) {
            player.applyVolume(mediaPlayer);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Sets the view's layout height only when it differs from the current one. A null view, null
     * layout params, or a height of zero or less is ignored; for example, a height of 0 returns at
     * once.
     */
    public static void setViewHeight(
            VideoAdController controller, View view, int height
    ) {
        if (view == null || height <= 0) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

}
