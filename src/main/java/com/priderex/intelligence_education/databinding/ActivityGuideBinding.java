/*
 * Gives typed access to the views of the activity_guide layout: a button, three indicator images,
 * a linear layout, a skip text and a ViewPager. inflate builds the tree and hands the root to
 * bind. bind looks up all seven children by id and constructs the object only if each one is
 * found; otherwise it throws a NullPointerException naming the first missing id. The fields are
 * final and set once in the constructor, so a binding always reflects the tree it was bound to.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priderex.intelligence_education.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ImageView imgIndicator1;

  @NonNull
  public final ImageView imgIndicator2;

  @NonNull
  public final ImageView imgIndicator3;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager vpGuide;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull ImageView imgIndicator1, @NonNull ImageView imgIndicator2,
      @NonNull ImageView imgIndicator3, @NonNull LinearLayout llIndicator, @NonNull TextView tvSkip,
      @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.imgIndicator1 = imgIndicator1;
    this.imgIndicator2 = imgIndicator2;
    this.imgIndicator3 = imgIndicator3;
    this.llIndicator = llIndicator;
    this.tvSkip = tvSkip;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment; the caller is left to place getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back because attachToRoot is false; attaching through the inflater
    // would return parent instead, so bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // Each indicator image is a required view: removing one from the layout makes bind throw
      // rather than leave a null field.
      id = R.id.img_indicator1;
      ImageView imgIndicator1 = rootView.findViewById(id);
      if (imgIndicator1 == null) {
        break missingId;
      }

      id = R.id.img_indicator2;
      ImageView imgIndicator2 = rootView.findViewById(id);
      if (imgIndicator2 == null) {
        break missingId;
      }

      id = R.id.img_indicator3;
      ImageView imgIndicator3 = rootView.findViewById(id);
      if (imgIndicator3 == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager vpGuide = rootView.findViewById(id);
      if (vpGuide == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all lookups have succeeded.
      return new ActivityGuideBinding((ConstraintLayout) rootView, btnNext, imgIndicator1,
          imgIndicator2, imgIndicator3, llIndicator, tvSkip, vpGuide);
    }
    // If both tv_skip and vp_guide are absent, only tv_skip is reported, because it is checked
    // first and the block is left at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
