/*
 * Posted runnable that puts a loaded bitmap into the owner loader's WrapRoundImageView, sized to
 * the owner's FrameLayout, and then makes that image visible.
 */
package com.elvazo.ltsdk.core.tp.listeners;

import android.graphics.Bitmap;
import android.view.View;

public final class AsseblemCardBitmapTask implements Runnable {
    public final AsseblemCardImageLoader owner;
    public final Bitmap bitmap;

    public AsseblemCardBitmapTask(AsseblemCardImageLoader owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        // The layout width and height are read when the task runs, not when it is created.
        this.owner.wrapImage.setBitmapAndResize(this.bitmap, this.owner.layout.getWidth(), this.owner.layout.getHeight());
        this.owner.wrapImage.setVisibility(View.VISIBLE);
    }
}
