/*
 * Manages a reward ad's video inside a RewardViewHolder: setup, mute toggling, pause and teardown.
 * setupVideo puts a VideoPlayerView's player into the parent that holds the placeholder view. The
 * cover is shown and the loading view hidden while playback starts. RewardVideoCallback reports
 * player events back through this controller. onDestroy releases the player and falls back to a
 * cover image. onPause shows a loading overlay and pauses playback unless playState is 4.
 */
package com.elvazo.ltsdk.core.view.video;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elvazo.ltsdk.R;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.view.holder.RewardViewHolder;
import com.elvazo.ltsdk.core.view.video.v2.VideoPlayer;
import com.elvazo.ltsdk.core.view.video.v2.VideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class RewardVideoController {

    /**
     * Starts at 1; onPause does nothing once this holds 4.
     */
    public int playState = 1;
    public final Context context;
    public final RewardViewHolder holder;
    public final Bid bid;
    public boolean muted;

    public VideoPlayerView videoView;

    public RewardVideoController(Activity activity, RewardViewHolder holder, Bid bid, boolean muted) {
        this.context = activity;
        this.holder = holder;
        this.bid = bid;
        this.muted = muted;
        setupVideo();
    }

    public final void setupVideo() {
        // With no video or an empty URL, nothing is wired, no player is made and videoView stays
        // null.
        if (bid.getVideo() == null
                || bid.getVideo().getUrl() == null
                || bid.getVideo().getUrl().isEmpty())
            return;

        ImageView muteIcon = holder.views.muteIcon;
        muteIcon.setImageResource(
                muted ? R.mipmap.ltmb_reward_video_mute_off : R.mipmap.ltmb_reward_video_mute_on
        );
        View muteButton = holder.views.muteButton;
        muteButton.setOnClickListener(this::onMuteClick);

        ViewGroup parent;
        View placeholder = holder.views.placeholder;
        // The player is attached to the placeholder's parent. If the placeholder is not inside a
        // ViewGroup, setup ends after the mute button is wired, without a player.
        if (placeholder.getParent() instanceof ViewGroup) {
            parent = (ViewGroup) placeholder.getParent();
        } else {
            parent = null;
        }
        if (parent == null) return;
        placeholder.setVisibility(View.INVISIBLE);
        if (holder.getCoverImage() != null) {
            holder.getCoverImage().setVisibility(View.VISIBLE);
        }
        if (holder.getLoadingView() != null) {
            holder.getLoadingView().setVisibility(View.INVISIBLE);
        }
        videoView = new VideoPlayerView(
                context, bid.getVideo().getUrl(),
                muted, new RewardVideoCallback(this)
        );
        // The player lands in the placeholder's parent, alongside the now invisible placeholder.
        videoView.player.attachTo(parent);
    }

    public final void onMuteClick(View v) {
        muted = !muted;
        ImageView muteIcon = holder.views.muteIcon;
        muteIcon.setImageResource(
                muted ? R.mipmap.ltmb_reward_video_mute_off : R.mipmap.ltmb_reward_video_mute_on
        );

        if (videoView != null) {
            VideoPlayer player = videoView.player;
            player.muted = muted;
            MediaPlayer mediaPlayer = player.mediaPlayer;
            if (mediaPlayer != null) {
                // Volume changes immediately only when a MediaPlayer exists; otherwise only the
                // muted flag on the player is updated.
                player.applyVolume(mediaPlayer);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Exceptions from release or cover loading are printed and swallowed, so teardown does not
     * throw them to the caller.
     */
    public final void onDestroy() {
        try {
            if (videoView != null) {
                videoView.player.release();
                // Clearing the reference makes later mute clicks and pauses skip the player.
                videoView = null;
            }
            showCover();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the cover source by priority: the video's cover image URL, else the first entry in the
     * bid's image list, else the video URL itself. For example, a bid with no cover URL but images
     * [a, b] loads a. If none of these exists, the current image is kept. The cover and loading
     * views are then made visible in every case.
     */
    public final void showCover() {
        if (bid != null && bid.getVideo() != null
                && bid.getVideo().getCoverImgUrl() != null) {
            Glide.with(context)
                    .load(bid.getVideo().getCoverImgUrl())
                    .into(holder.getCoverImage());
        } else if (bid != null && bid.getImageList() != null
                && !bid.getImageList().isEmpty()
                && bid.getImageList().get(0).getUrl() != null) {
            Glide.with(context)
                    .load(bid.getImageList().get(0).getUrl())
                    .into(holder.getCoverImage());
        } else if (bid != null && bid.getVideo() != null
                && bid.getVideo().getUrl() != null) {
            Glide.with(context)
                    .load(bid.getVideo().getUrl())
                    .into(holder.getCoverImage());
        }
        holder.getCoverImage().clearAnimation();
        holder.getCoverImage().setVisibility(View.VISIBLE);
        holder.getLoadingView().setVisibility(View.VISIBLE);
    }

    public final void onPause() {
        // When the cover sits inside a ViewGroup, a loading view is added to that parent before
        // the player controller is paused.
        if (playState != 4) {
            if (holder != null && holder.getCoverImage() != null
                    && holder.getCoverImage().getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) holder.getCoverImage().getParent();
                VideoViewUtils.addLoadingView(context, parent);
            }
            if (videoView != null) {
                videoView.player.controller.pause();
            }
        }
    }

}
