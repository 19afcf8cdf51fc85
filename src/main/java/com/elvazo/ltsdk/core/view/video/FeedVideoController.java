/*
 * Wires a feed ad's video into its view holder. It sets the mute icon, hides the placeholder,
 * shows the cover, then builds a VideoPlayerView for the bid's video URL and attaches its player
 * to the holder's video container. Player events flow through VideoCallbackAdapter, which updates
 * playState and hides the cover once playback starts. The mute toggle keeps the icon, the player's
 * muted flag and any live MediaPlayer volume in step.
 */
package com.elvazo.ltsdk.core.view.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.elvazo.ltsdk.R;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.view.holder.FeedViewHolder;
import com.elvazo.ltsdk.core.view.video.v2.VideoPlayer;
import com.elvazo.ltsdk.core.view.video.v2.VideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class FeedVideoController {

    /**
     * Starts at 1; VideoCallbackAdapter sets 2 on start and 4 on stop.
     */
    public int playState = 1;
    public final Context context;
    public final FeedViewHolder holder;
    public final Bid bid;
    /**
     * Current mute setting; true shows the mute_off icon.
     */
    public boolean muted;

    /**
     * Stays null when the bid has no usable video URL or the holder has no video container.
     */
    public VideoPlayerView videoView;

    public FeedVideoController(Context context, FeedViewHolder holder, Bid bid, boolean muted) {
        this.context = context;
        this.holder = holder;
        this.bid = bid;
        this.muted = muted;
        setupVideo();
    }

    public final void setupVideo() {
        // A bid with no video, or with a null or empty URL, leaves the holder untouched and
        // creates no player.
        if (bid.getVideo() == null
                || bid.getVideo().getUrl() == null
                || bid.getVideo().getUrl().isEmpty())
            return;

        holder.adViewHolder.muteButton.setImageResource(
                muted ? R.mipmap.ltmb_video_mute_off : R.mipmap.ltmb_video_mute_on
        );
        holder.adViewHolder.muteButton.setOnClickListener(this::onMuteClick);

        holder.adViewHolder.placeholder.setVisibility(View.INVISIBLE);
        ImageView coverView = holder.adViewHolder.coverView;
        if (coverView != null) {
            coverView.setVisibility(View.VISIBLE);
        }

        // By this point the icon, click handler and cover are already set, even when there is no
        // container to attach to.
        if (holder.adViewHolder.videoContainer == null) return;

        videoView = new VideoPlayerView(
                context, bid.getVideo().getUrl(),
                muted, new VideoCallbackAdapter(this)
        );
        videoView.player.attachTo(holder.adViewHolder.videoContainer);
    }

    public final void onMuteClick(View v) {
        muted = !muted;
        holder.adViewHolder.muteButton.setImageResource(
                muted ? R.mipmap.ltmb_video_mute_off : R.mipmap.ltmb_video_mute_on
        );

        if (videoView != null) {
            VideoPlayer player = videoView.player;
            player.muted = muted;
            MediaPlayer mediaPlayer = player.mediaPlayer;
            if (mediaPlayer != null) {
                // Volume is applied immediately only when a MediaPlayer exists; otherwise only the
                // player's muted flag is updated.
                player.applyVolume(mediaPlayer);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
