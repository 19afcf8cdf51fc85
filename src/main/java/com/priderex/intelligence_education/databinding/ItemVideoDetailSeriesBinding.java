/*
 * Binds the item_video_detail_series layout to a typed object holding the ConstraintLayout root,
 * exposed again as ctlRoot, a RoundAngleImageView and a title text view. inflate creates the view
 * tree and delegates to bind, which checks img_seal and then tv_title and throws a
 * NullPointerException naming the first one absent.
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

public final class ItemVideoDetailSeriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final RoundAngleImageView imgSeal;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoDetailSeriesBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemVideoDetailSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params to the inflater; the root is added
    // afterwards by addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_detail_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailSeriesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      // The root doubles as ctlRoot, so both fields point at one object; a root of another type
      // throws ClassCastException before any lookup.
      ConstraintLayout ctlRoot = (ConstraintLayout) rootView;

      // img_seal uses an id from com.solvoto.user.R and tv_title one from com.micknow.edu.R. Both
      // must be ids present in item_video_detail_series.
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

      return new ItemVideoDetailSeriesBinding((ConstraintLayout) rootView, ctlRoot, imgSeal,
          tvTitle);
    }
    // id still holds whichever of the two ids failed, because each is stored before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
