/*
 * Provides typed access to the two child views of the activity_identify_history layout, a
 * MagicIndicator and a ViewPager, along with its ConstraintLayout root. inflate creates the tree
 * and calls bind, which resolves both ids in order and builds the object, or throws a
 * NullPointerException naming the first missing id.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priderex.intelligence_education.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityIdentifyHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager vpBokdetail;

  private ActivityIdentifyHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager vpBokdetail) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.vpBokdetail = vpBokdetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentifyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentifyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached afterwards with addView, so the layout root and
    // not parent reaches bind; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_identify_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentifyHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Both ids here come from com.micknow.edu, so the layout must assign exactly those ids for
      // the lookups to succeed.
      id = com.micknow.edu.R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.vp_bokdetail;
      ViewPager vpBokdetail = rootView.findViewById(id);
      if (vpBokdetail == null) {
        break missingId;
      }

      return new ActivityIdentifyHistoryBinding((ConstraintLayout) rootView, magicIndicator,
          vpBokdetail);
    }
    // If magic_indicator is absent, vp_bokdetail is never looked up and the message names
    // magic_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
