/*
 * Binds layout_myscorelist, which puts a title ConstraintLayout, two TextViews, a RecyclerView and
 * a SmartRefreshLayout under a ConstraintLayout root. bind resolves all five ids, in the order the
 * fields are declared, before the constructor runs. Any missing id ends the attempt with a
 * NullPointerException naming that id. Because findViewById searches the whole subtree, views
 * nested inside other children are found as well as direct children.
 */
package com.solvoto.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solvoto.user.R;

public final class LayoutMyscorelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root and distinct from rootView. getRoot returns the outer
   * one, not this.
   */
  @NonNull
  public final ConstraintLayout ctlTitle;

  @NonNull
  public final RecyclerView rcyBase;

  /**
   * Typed as the SmartRefreshLayout class, so the view with id refreshLayout must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvScoreCount;

  private LayoutMyscorelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlTitle, @NonNull RecyclerView rcyBase,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvLabel,
      @NonNull TextView tvScoreCount) {
    this.rootView = rootView;
    this.ctlTitle = ctlTitle;
    this.rcyBase = rcyBase;
    this.refreshLayout = refreshLayout;
    this.tvLabel = tvLabel;
    this.tvScoreCount = tvScoreCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyscorelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyscorelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_myscorelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyscorelistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ctl_title;
      ConstraintLayout ctlTitle = rootView.findViewById(id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.rcy_base;
      RecyclerView rcyBase = rootView.findViewById(id);
      if (rcyBase == null) {
        break missingId;
      }

      // This id is camel case, unlike the others here, so a failure reports the name refreshLayout
      // exactly as written.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_score_count;
      TextView tvScoreCount = rootView.findViewById(id);
      if (tvScoreCount == null) {
        break missingId;
      }

      // All five children were found. rootView itself is cast, so a layout whose top element is
      // not a ConstraintLayout fails here rather than at a lookup.
      return new LayoutMyscorelistBinding((ConstraintLayout) rootView, ctlTitle, rcyBase,
          refreshLayout, tvLabel, tvScoreCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
