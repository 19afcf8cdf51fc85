/*
 * Binds the activity_list_new resource: a ConstraintLayout root, a RecyclerView and a
 * SmartRefreshLayout found by ID. inflate builds the tree and passes the root to bind, which
 * throws if either child lookup fails.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
    // The view is inflated detached, with parent used only for layout parameters; the manual
    // addView below attaches it, so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the ctl_bg view
      ConstraintLayout ctlBg = (ConstraintLayout) rootView;

      // Only the two children below are looked up. ctlBg is the root itself, so it and getRoot()
      // are the same object, and a root that is not a ConstraintLayout throws ClassCastException
      // before any ID is checked.
      id = R.id.rcy_base;
      RecyclerView rcyBase = rootView.findViewById(id);
      // A null here jumps past the constructor with id still set to rcy_base, which the code after
      // the block turns into the exception message.
      if (rcyBase == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityListNewBinding((ConstraintLayout) rootView, ctlBg, rcyBase, refreshLayout);
    }
    // This point is reached only by a break, so id always names the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
