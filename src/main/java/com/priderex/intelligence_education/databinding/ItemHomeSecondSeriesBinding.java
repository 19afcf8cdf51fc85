/*
 * Turns the item_home_second_series layout into typed references: a ConstraintLayout root, a
 * RoundAngleImageView and two TextViews. inflate inflates the layout without attaching it, adds it
 * to the parent only on request, and calls bind. bind looks up the three children by id in order
 * and stops at the first missing one.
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

public final class ItemHomeSecondSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleImageView imgVideoSeal;

  @NonNull
  public final TextView tvSeriesVideoCount;

  @NonNull
  public final TextView tvVideoName;

  private ItemHomeSecondSeriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView imgVideoSeal, @NonNull TextView tvSeriesVideoCount,
      @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.imgVideoSeal = imgVideoSeal;
    this.tvSeriesVideoCount = tvSeriesVideoCount;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSecondSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the item is returned detached, and the caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSecondSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that the returned View is the item's root, not the parent.
    // Adding to the parent is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_second_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSecondSeriesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Example: if img_video_seal and tv_series_video_count exist but tv_video_name does not, the
    // block exits with id equal to R.id.tv_video_name.
    missingId: {
      id = R.id.img_video_seal;
      RoundAngleImageView imgVideoSeal = rootView.findViewById(id);
      if (imgVideoSeal == null) {
        break missingId;
      }

      id = R.id.tv_series_video_count;
      TextView tvSeriesVideoCount = rootView.findViewById(id);
      if (tvSeriesVideoCount == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = rootView.findViewById(id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemHomeSecondSeriesBinding((ConstraintLayout) rootView, imgVideoSeal,
          tvSeriesVideoCount, tvVideoName);
    }
    // The resource name makes the exception message identify which of the three ids is absent from
    // the inflated tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
