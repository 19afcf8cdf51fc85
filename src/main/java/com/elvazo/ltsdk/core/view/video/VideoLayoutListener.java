package com.elvazo.ltsdk.core.view.video;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** Keeps the video's placeholder parent at the height the layout gives the video width (16:9). */
public final class VideoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final VideoAdController controller;
    public final ViewGroup parent;

    public VideoLayoutListener(VideoAdController controller, ViewGroup parent) {
        this.controller = controller;
        this.parent = parent;
    }

    @Override
    public void onGlobalLayout() {
        VideoAdController.setViewHeight(controller, parent, parent.getWidth() * 9 / 16);
    }
}
