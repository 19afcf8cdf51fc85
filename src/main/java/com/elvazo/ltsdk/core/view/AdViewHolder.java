package com.elvazo.ltsdk.core.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** The views of an ad with video: mute button, placeholder, cover, video container and loading layer. */
public final class AdViewHolder {
    public ImageView muteButton;
    public View placeholder;
    public ImageView coverView;
    public ViewGroup videoContainer;
    public RelativeLayout loadingLayer;
}
