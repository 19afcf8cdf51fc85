/*
 * Wraps the series item layout so callers reach its root container, cover image and title through
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves each child by ID in a fixed order, then either constructs the
 * wrapper or throws an exception naming the first child it could not find. The root view doubles
 * as ctlRoot, so that field and getRoot return the same object.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.RoundAngleImageView;
import com.priderex.intelligence_education.R;

public final class ItemVideoDetailSeriesVirticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final RoundAngleImageView imgSeal;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoDetailSeriesVirticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRoot, @NonNull RoundAngleImageView imgSeal,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlRoot = ctlRoot;
    this.imgSeal = imgSeal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailSeriesVirticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater creates no layout params for the root, which
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailSeriesVirticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view separately, so root is the
    // layout's own root and not the parent that LayoutInflater returns when it attaches. The
    // parent still supplies layout params, and it must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_video_detail_series_virtical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailSeriesVirticalBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      ConstraintLayout ctlRoot = (ConstraintLayout) rootView;

      // Matched by numeric value, so this com.solvoto.user.R constant must equal the ID used in the
      // layout.
      id = com.solvoto.user.R.id.img_seal;
      RoundAngleImageView imgSeal = rootView.findViewById(id);
      if (imgSeal == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVideoDetailSeriesVirticalBinding((ConstraintLayout) rootView, ctlRoot, imgSeal,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
