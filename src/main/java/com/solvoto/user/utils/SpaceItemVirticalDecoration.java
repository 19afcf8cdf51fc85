/*
 * Puts a top gap of space pixels above every RecyclerView item except the one at layout position
 * 0, so gaps appear only between items. It also logs each position it measures.
 */
package com.solvoto.user.utils;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemVirticalDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels placed above each item after the first.
     */
    private int space;
    private int mHcount = 2;

    public SpaceItemVirticalDecoration(int space) {
        this.space = space;
    }


    public SpaceItemVirticalDecoration(int space, int hcount) {
        this.space = space;
        this.mHcount = hcount;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        Log.d("getChildLayoutPosition", parent.getChildLayoutPosition(view) + "" );
        // no top spacing for the first item
        if (parent.getChildLayoutPosition(view) == 0){
        } else {
            // With space 8 and four items, positions 1 to 3 each get 8 pixels on top and position
            // 0 gets none, which makes 24 pixels of gaps in all.
            outRect.top = space;
        }
    }
}
