/*
 * Receives player events for a FeedVideoController and applies them to its holder's views and play
 * state.
 */
package com.elvazo.ltsdk.core.view.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvazo.ltsdk.core.view.video.v2.VideoEventListener;

public final class VideoCallbackAdapter implements VideoEventListener {

    public final FeedVideoController controller;

    public VideoCallbackAdapter(FeedVideoController controller){
        this.controller = controller;
    }

    @Override
    public void onStart() {
        // Marks the video as playing (2) and takes the loading layer out of the hierarchy. The
        // cover is hidden 200 ms later through the cover view's own message queue.
        controller.playState = 2;
        RelativeLayout loadingLayer = controller.holder.adViewHolder.loadingLayer;
        if (loadingLayer != null) VideoViewUtils.removeFromParent(loadingLayer);
        final View coverView = controller.holder.adViewHolder.coverView;
        if (coverView != null) coverView.postDelayed(this::hideCover, 200);
    }

    public final void hideCover() {
        // Reads coverView again when it runs and does nothing if it is null by then.
        ImageView view = controller.holder.adViewHolder.coverView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        // State 4 marks a stop; the loading layer is removed, but the cover is left as it is.
        controller.playState = 4;
        RelativeLayout loadingLayer = controller.holder.adViewHolder.loadingLayer;
        if (loadingLayer != null) VideoViewUtils.removeFromParent(loadingLayer);
    }

    @Override
    public void onComplete() {
        // Completion is passed to the player view only while the controller still holds one.
        if (controller.videoView != null) {
            controller.videoView.notifyComplete();
        }
    }
}
