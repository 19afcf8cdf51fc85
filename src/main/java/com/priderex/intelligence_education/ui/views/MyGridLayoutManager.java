package com.priderex.intelligence_education.ui.views;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid nested in a list row: it does not scroll itself, the outer list does.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
