/*
 * Video playback listener for the SDK splash view that reacts to render start, video taps,
 * completion and errors; every other playback event is ignored. Completion and error share one
 * path: mark the video as completed, set the controller's play state to 2 and, when
 * closeOnVideoComplete is set, close the view with (7, true). An error is then also reported
 * through AdReporter with the error's message.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.view.View;

import com.elvazo.ltsdk.core.tp.entity.AdError;
import com.elvazo.ltsdk.core.tp.player.VideoPlayListener;
import com.elvazo.ltsdk.core.tp.report.AdReporter;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.BaseSdkSplashATView;
import com.elvazo.ltsdk.core.tp.video.VideoController;

/**
 * 开屏视频播放回调
 */
public final class BaseSdkSplashCallback implements VideoPlayListener {
    public final BaseSdkSplashATView view;

    public BaseSdkSplashCallback(BaseSdkSplashATView view) {
        this.view = view;
    }

    @Override
    public final void onComplete() {
        this.view.videoCompleted = true;
        VideoController controller = this.view.videoController;
        if (controller != null) {
            controller.setPlayState(2);
        }

        if (this.view.closeOnVideoComplete) {
            this.view.close(7, true);
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onRenderStart() {
        // Once rendering starts, the placeholder and cover image are hidden so the video shows;
        // each one is checked for null first.
        if (this.view.placeholderView != null) {
            this.view.placeholderView.setVisibility(View.GONE);
        }
        if (this.view.coverImageView != null) {
            this.view.coverImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onVideoClick() {
        // Video taps are forwarded as click (1, 3) unless the placement's video click mode is 1,
        // in which case a tap on the video does nothing here.
        if (this.view.placementInfo.videoSetting.clickMode != 1) {
            this.view.handleClick(1, 3);
        }
    }

    @Override
    public final void onProgress(long counterOffset) {
    }

    @Override
    public final void onDurationReady(long counterOffset) {
    }

    @Override
    public final void onStateChanged(int closeBtnTime) {
    }

    @Override
    public final void onError(AdError errorCode) {
        this.view.videoCompleted = true;
        VideoController controller = this.view.videoController;
        if (controller != null) {
            controller.setPlayState(2);
        }

        if (this.view.closeOnVideoComplete) {
            this.view.close(7, true);
        }

        // The report runs after any close, with code 2 and the error's message.
        AdReporter.report(this.view.placementInfo, this.view.offer, 2, errorCode.getMessage());
    }
}
