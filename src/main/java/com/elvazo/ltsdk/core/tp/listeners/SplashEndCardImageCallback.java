/*
 * Image load listener that sets a loaded bitmap on the end card's image view; null bitmaps and
 * failures leave the image unchanged, and the URL is not compared with the offer's.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.graphics.Bitmap;

import com.elvazo.ltsdk.core.tp.image.ImageLoadListener;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.SplashEndCardView;

public final class SplashEndCardImageCallback implements ImageLoadListener {
    public final SplashEndCardView view;

    public SplashEndCardImageCallback(SplashEndCardView view) {
        this.view = view;
    }

    @Override
    public final void onLoaded(String url, Bitmap resource) {
        if (resource != null) {
            this.view.endCardImage.setImageBitmap(resource);
        }

    }

    @Override
    public final void onFailed(String url) {
    }
}
