package com.solvoto.user.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPageTransform implements ViewPager.PageTransformer {

    final float ALPHA_MAX = 0.5f;
    final float SCALE_MAX = 0.80f;
    private static final float min_scale = 0.85f;  //两边视图缩放比例

    @Override
    public void transformPage(View page, float position) {
        // The scale is 1 - |position|, floored at min_scale. For example, position 0.1 gives 0.9,
        // and 0.5 or beyond gives 0.85.
        float scale = Math.max(min_scale, 1 - Math.abs(position));
        // Every branch sets the same scale. A NaN position matches none, so the page keeps its
        // previous scale.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else if (position < 0) { // [-1,0)
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else if (position >= 0 && position < 1) { // [0,1)
            // Shrink the page
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else if (position >= 1) { // [1,+Infinity)
            // This page is way off-screen to the right.
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
