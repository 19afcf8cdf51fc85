/*
 * Image load listener that shows the splash offer's image in the cover view once it arrives,
 * hiding the placeholder; failed loads are ignored.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.elvazo.ltsdk.core.tp.image.ImageLoadListener;
import com.elvazo.ltsdk.core.tp.sdk.basead.ui.BaseSdkSplashATView;

public final class BaseSdkSplashImageCallback implements ImageLoadListener {
    public final BaseSdkSplashATView view;

    public BaseSdkSplashImageCallback(BaseSdkSplashATView view) {
        this.view = view;
    }

    @Override
    public final void onFailed(String url) {
    }

    @Override
    public final void onLoaded(String url, Bitmap bitmap) {
        // Loads for any URL other than the offer's image URL are ignored.
        if (TextUtils.equals(url, this.view.offer.imageUrl)) {
            if (this.view.placeholderView != null) {
                this.view.placeholderView.setVisibility(View.GONE);
            }

            // coverImageView is not null-checked, so it must exist whenever the offer image URL
            // matches.
            this.view.coverImageView.setImageBitmap(bitmap);
        }

    }
}
