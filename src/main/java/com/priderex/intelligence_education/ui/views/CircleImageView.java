package com.priderex.intelligence_education.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ImageView drawn inside the largest circle that fits its bounds (avatars): the common layer's circle view under
 * the name this package's screens and layouts use.
 */
public class CircleImageView extends com.priderex.common.baseview.views.views.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
