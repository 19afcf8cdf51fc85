// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.sdk.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** A view holding a picture in a nested holder. */
public class NestedImageView extends FrameLayout {
    public final Holder holder;

    public NestedImageView(Context context) {
        super(context);
        holder = new Holder(new ImageView(context));
        addView(holder.imageView);
    }

    public static final class Holder {
        public final ImageView imageView;

        public Holder(ImageView imageView) {
            this.imageView = imageView;
        }
    }
}
