/*
 * RecyclerView decoration that adds a gap of space pixels to the right of every item, the last one
 * included. It leaves the other three sides at zero.
 */
package com.priderex.intelligence_education.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesHorizonalDecoration extends RecyclerView.ItemDecoration {

    private int space;//分割线间的间距

    public SpacesHorizonalDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;

    }
}
