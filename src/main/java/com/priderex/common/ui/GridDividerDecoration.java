package com.priderex.common.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: {@link #setDividerHeight(int)} pixels between columns and between rows, none
 * at the outer edges. The orientation is the grid's (rows of a vertical grid run across).
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private int mDividerHeight;

    public GridDividerDecoration(int orientation) {
        mOrientation = orientation;
    }

    public void setDividerHeight(int dividerHeight) {
        mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = manager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        int group = lookup.getSpanGroupIndex(position, spanCount);
        // each cell gives up its share of the gaps across, so all cells keep the same size
        int spanSize = lookup.getSpanSize(position);
        int start = spanIndex * mDividerHeight / spanCount;
        int end = mDividerHeight - (spanIndex + spanSize) * mDividerHeight / spanCount;
        int before = group > 0 ? mDividerHeight : 0;
        if (mOrientation == GridLayoutManager.VERTICAL) {
            outRect.set(start, before, end, 0);
        } else {
            outRect.set(before, start, 0, end);
        }
    }
}
