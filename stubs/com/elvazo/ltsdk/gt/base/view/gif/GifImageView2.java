// Stand-in for the AdGain ad SDK (not served): the ad-unit model its reward view reads; this stand-in never loads an ad.
package com.elvazo.ltsdk.gt.base.view.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view (the SDK's also plays GIFs; this one shows still images). */
public class GifImageView2 extends ImageView {
    public GifImageView2(Context context) {
        super(context);
    }

    public GifImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
