/*
 * Binds the activity_list_new layout, whose root is a ConstraintLayout, to fields for a
 * RecyclerView and a SmartRefreshLayout found below it. inflate builds the tree and passes its
 * root to bind. bind looks up the two IDs in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as the root returned by getRoot, because bind fills it by casting the
   * root view rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout ctlBg;

  @NonNull
  public final RecyclerView rcyBase;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlBg, @NonNull RecyclerView rcyBase,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ctlBg = ctlBg;
    this.rcyBase = rcyBase;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand below, so bind gets the layout's root
    // even when a parent is supplied. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // This view has no lookup and no null check, so it can never trigger the missing-ID exit. A
      // root of another type throws a ClassCastException here, before any search.
      ConstraintLayout ctlBg = (ConstraintLayout) rootView;

      id = R.id.rcy_base;
      RecyclerView rcyBase = rootView.findViewById(id);
      if (rcyBase == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityListNewBinding((ConstraintLayout) rootView, ctlBg, rcyBase, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
