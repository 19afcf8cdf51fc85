package com.priderex.intelligence_education.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar of the anchor list rows (item_anchor_v2).
 */
public class CircleImageView_ extends CircleImageView {

    public CircleImageView_(Context context) {
        super(context);
    }

    public CircleImageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
