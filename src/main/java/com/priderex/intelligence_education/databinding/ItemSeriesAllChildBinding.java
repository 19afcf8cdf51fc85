/*
 * Binds the item_series_all_child layout: a RoundAngleImageView and two text views, one for a
 * series name and one for a video count, under a ConstraintLayout root. Callers use inflate, or
 * bind on an existing view; either way bind does the lookups once, so later updates reach the
 * children through the final fields without searching the tree again. Lookups run image first,
 * then name, then count.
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

public final class ItemSeriesAllChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleImageView imgVideoSeal;

  @NonNull
  public final TextView tvSeriesName;

  @NonNull
  public final TextView tvSeriesVideoCount;

  private ItemSeriesAllChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView imgVideoSeal, @NonNull TextView tvSeriesName,
      @NonNull TextView tvSeriesVideoCount) {
    this.rootView = rootView;
    this.imgVideoSeal = imgVideoSeal;
    this.tvSeriesName = tvSeriesName;
    this.tvSeriesVideoCount = tvSeriesVideoCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesAllChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no ViewGroup to generate layout params from, so the root's
    // own layout_width and layout_height attributes are not applied as they would be with a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesAllChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_series_all_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesAllChildBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.img_video_seal;
      RoundAngleImageView imgVideoSeal = rootView.findViewById(id);
      if (imgVideoSeal == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView tvSeriesName = rootView.findViewById(id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_series_video_count;
      TextView tvSeriesVideoCount = rootView.findViewById(id);
      if (tvSeriesVideoCount == null) {
        break missingId;
      }

      return new ItemSeriesAllChildBinding((ConstraintLayout) rootView, imgVideoSeal, tvSeriesName,
          tvSeriesVideoCount);
    }
    // Only reached through a break, when id holds the first child not found; the thrown
    // NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
