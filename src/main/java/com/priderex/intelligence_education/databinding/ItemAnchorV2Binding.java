/*
 * Binds an anchor row with a ConstraintLayout root, a CircleImageView_ head icon and a sort
 * ImageView. inflate creates the row and passes it to bind. bind looks up the head icon and then
 * the sort image, throwing with the first missing ID.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.CircleImageView_;

public final class ItemAnchorV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the local CircleImageView_ class; the view found under img_headicon must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView_ imgHeadicon;

  @NonNull
  public final ImageView imgSort;

  private ItemAnchorV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView_ imgHeadicon, @NonNull ImageView imgSort) {
    this.rootView = rootView;
    this.imgHeadicon = imgHeadicon;
    this.imgSort = imgSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_anchor_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorV2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its ID set.
    int id;
    missingId: {
      // Read from another package's R class, while img_sort uses this package's R.
      id = com.micknow.edu.R.id.img_headicon;
      CircleImageView_ imgHeadicon = rootView.findViewById(id);
      if (imgHeadicon == null) {
        break missingId;
      }

      id = R.id.img_sort;
      ImageView imgSort = rootView.findViewById(id);
      if (imgSort == null) {
        break missingId;
      }

      // The root is cast directly; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ItemAnchorV2Binding((ConstraintLayout) rootView, imgHeadicon, imgSort);
    }
    // If both views are missing, img_headicon is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
