/*
 * Receives player events for a VideoAdController. It marks the controller as playing, clears the
 * cover and forwards completion to the owner's player view.
 */
package com.elvazo.ltsdk.core.view.video;

import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.core.view.AdViewHolder;
import com.elvazo.ltsdk.core.view.video.v2.VideoEventListener;
import com.elvazo.ltsdk.utils.SdkLogger;

public final class VideoPlayerCallback implements VideoEventListener {


    public final VideoAdController owner;
    public final AdViewHolder adView;

    public VideoPlayerCallback(VideoAdController owner, AdViewHolder adView) {
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public void onStart() {
        // On start, state becomes 2 and the cover's parent is removed. The cover itself is set
        // GONE 200 ms later.
        owner.state = 2;
        removeCover();
        postCoverCleanup();
        SdkLogger.writeLog("video play....");
    }

    @Override
    public void onStop() {
        removeCover();
    }

    @Override
    public void onComplete() {
        // Forwards completion to the owner's player view without a null check.
        owner.videoView.notifyComplete();
    }

    /**
     * Removes the whole ViewGroup that contains the cover, not just the cover. Does nothing when
     * the holder, the cover or a ViewGroup parent is missing.
     */
    private void removeCover() {
        if (adView == null) return;
        View cover = adView.coverView;
        if (cover == null) return;
        if (!(cover.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) cover.getParent();
        VideoViewUtils.removeFromParent(parent);
    }

    private void postCoverCleanup() {
        if (adView == null) return;
        View cover = adView.coverView;
        if (cover != null) {
            cover.postDelayed(() -> {
                // Checks adView and coverView again when the delayed task runs, 200 ms after
                // playback started.
                if (adView == null) return;
                if (adView.coverView != null) {
                    adView.coverView.setVisibility(View.GONE);
                }
            }, 200);
        }
    }
}
