/*
 * Gives typed access to the activity_drafts layout: a ConstraintLayout root holding a RecyclerView
 * and a SmartRefreshLayout. The inflate overloads create the tree and pass it to bind, which
 * checks both children and throws if either is absent.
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

public final class ActivityDraftsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyBase;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityDraftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyBase, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rcyBase = rcyBase;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater uses it only for the root's
   * layout parameters, and addView then attaches the root.
   */
  @NonNull
  public static ActivityDraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftsBinding bind(@NonNull View rootView) {
    int id;
    // If rcy_base is found but refreshLayout is not, the break leaves id at refreshLayout's ID, so
    // only that name appears in the error.
    missingId: {
      id = R.id.rcy_base;
      RecyclerView rcyBase = (RecyclerView) rootView.findViewById(id);
      if (rcyBase == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivityDraftsBinding((ConstraintLayout) rootView, rcyBase, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
