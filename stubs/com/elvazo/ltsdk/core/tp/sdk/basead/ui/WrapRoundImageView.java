// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class WrapRoundImageView extends ImageView {
    public WrapRoundImageView(Context context) {
        super(context);
    }

    /** Shows the picture scaled into width by height. */
    public void setBitmapAndResize(Bitmap bitmap, int width, int height) {
        setImageBitmap(width > 0 && height > 0 ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap);
    }
}
