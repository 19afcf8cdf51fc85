/*
 * Processing callback that puts the processed bitmap into the image view held by the owner's
 * parent holder and makes it visible; failures leave that view unchanged.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.elvazo.ltsdk.core.tp.bitmap.BitmapProcessCallback;

public final class NestedBitmapCallback implements BitmapProcessCallback {
    public final NestedImageLoader owner;

    public NestedBitmapCallback(NestedImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onProcessed(Bitmap bitmap) {
        this.owner.parent.holder.imageView.setImageBitmap(bitmap);
        this.owner.parent.holder.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailed() {
    }
}
