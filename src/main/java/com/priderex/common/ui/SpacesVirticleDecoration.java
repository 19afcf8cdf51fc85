/*
 * Gives every RecyclerView item a top inset of space pixels, including the first item; the other
 * sides are not set.
 */
package com.priderex.common.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView间隙
 */

public class SpacesVirticleDecoration extends RecyclerView.ItemDecoration {
  private int space;

  public SpacesVirticleDecoration(int space) {
    this.space = space;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

      outRect.top=space;
  }
}
