/*
 * Gives every RecyclerView item, including the first, the same top gap of space pixels, and logs
 * each item's layout position as it is measured.
 */
package com.solvoto.user.utils;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemVirticalAllDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int mHcount = 2;

    public SpaceItemVirticalAllDecoration(int space) {
        this.space = space;
    }


    public SpaceItemVirticalAllDecoration(int space, int hcount) {
        this.space = space;
        this.mHcount = hcount;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        Log.d("getChildLayoutPosition", parent.getChildLayoutPosition(view) + "" );
        // Only the top edge is offset. With space 10 and three items, each item sits 10 pixels
        // below the one above it, and the first sits 10 pixels below the list's top.
        outRect.top = space;
    }
}
