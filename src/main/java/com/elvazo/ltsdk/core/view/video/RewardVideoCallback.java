package com.elvazo.ltsdk.core.view.video;

import android.view.View;

import com.elvazo.ltsdk.core.view.video.v2.VideoEventListener;

/** Playback events of a reward video: state, cover and loading views, completion. */
public final class RewardVideoCallback implements VideoEventListener {
    public final RewardVideoController controller;

    public RewardVideoCallback(RewardVideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onStart() {
        controller.playState = 2;
        if (controller.holder.getCoverImage() != null) {
            controller.holder.getCoverImage().setVisibility(View.GONE);
        }
        if (controller.holder.getLoadingView() != null) {
            controller.holder.getLoadingView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        controller.playState = 4;
    }

    @Override
    public void onComplete() {
        controller.playState = 4;
        if (controller.videoView != null) {
            controller.videoView.notifyComplete();
        }
    }
}
