/*
 * Image load listener that puts a loaded bitmap into the splash view's card ImageView; failed
 * loads are ignored.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.elvazo.ltsdk.core.tp.image.ImageLoadListener;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.AsseblemCardSplashATView;

public final class AsseblemCardImageCallback implements ImageLoadListener {
    public final AsseblemCardSplashATView view;

    public AsseblemCardImageCallback(AsseblemCardSplashATView view) {
        this.view = view;
    }

    @Override
    public final void onFailed(String url) {
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        ImageView cardImageView = this.view.cardImageView;
        // When the card view is null the bitmap is dropped; unlike AsseblemCardImageLoader, no URL
        // is compared here, so any load reaching this listener is shown.
        if (cardImageView != null) {
            cardImageView.setImageBitmap(bitmap);
        }

    }
}
