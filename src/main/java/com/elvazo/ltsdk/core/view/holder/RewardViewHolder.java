package com.elvazo.ltsdk.core.view.holder;

import android.view.View;
import android.widget.ImageView;

/** The views of a reward video screen. */
public final class RewardViewHolder {
    public final Views views = new Views();
    private ImageView coverImage;
    private View loadingView;

    public ImageView getCoverImage() {
        return coverImage;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public void setCoverImage(ImageView coverImage) {
        this.coverImage = coverImage;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public static final class Views {
        public ImageView muteIcon;
        public View muteButton;
        public View placeholder;
    }
}
