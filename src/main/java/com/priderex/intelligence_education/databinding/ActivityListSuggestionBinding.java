/*
 * Binds the activity_list_suggestion layout to a RecyclerView and a SmartRefreshLayout found under
 * its ConstraintLayout root. Either inflate method builds the tree and passes it to bind. bind
 * returns a binding with both fields set, or fails with a NullPointerException naming the first ID
 * not found.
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

public final class ActivityListSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyBase;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityListSuggestionBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityListSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching happens below, so bind
    // always receives the layout root. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_list_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListSuggestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is written before each lookup, so after a break it names the view that was not found. If
    // both views are absent, rcy_base is reported because it is checked first.
    missingId: {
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

      // The root cast comes after both lookups, so a root that is not a ConstraintLayout throws a
      // ClassCastException only once both views were found.
      return new ActivityListSuggestionBinding((ConstraintLayout) rootView, rcyBase, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
