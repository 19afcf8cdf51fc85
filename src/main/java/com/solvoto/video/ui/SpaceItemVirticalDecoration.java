/*
 * Adds a top gap of space pixels above each RecyclerView item except the one at layout position 0,
 * so spacing appears only between items. It logs every position it measures.
 */
package com.solvoto.video.ui;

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
            // With space 12 and three items, positions 1 and 2 get 12 pixels each and position 0
            // stays flush with the list's top.
            outRect.top = space;
        }
    }
}
