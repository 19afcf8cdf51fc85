/*
 * Receives the processed bitmap from the loader's BitmapProcessTask and sets it on the owner's
 * RoundImageView; on failure the round image is left as it was.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.graphics.Bitmap;

import com.elvazo.ltsdk.core.tp.bitmap.BitmapProcessCallback;

public final class AsseblemCardRoundImageCallback implements BitmapProcessCallback {
    public final AsseblemCardImageLoader owner;

    public AsseblemCardRoundImageCallback(AsseblemCardImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onProcessed(Bitmap bitmap) {
        this.owner.roundImage.setImageBitmap(bitmap);
    }

    @Override
    public final void onFailed() {
    }
}
