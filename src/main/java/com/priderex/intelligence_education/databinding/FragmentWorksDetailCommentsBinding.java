/*
 * Binds the works-detail comments layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView, into a typed holder. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up the list by ID and throws if it is absent. getRoot and refreshLayout
 * then give back the same root view.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentWorksDetailCommentsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rcyComments;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private so that instances come only from bind, after every required view has been found, which
   * is what lets the fields be marked NonNull.
   */
  private FragmentWorksDetailCommentsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rcyComments, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rcyComments = rcyComments;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorksDetailCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorksDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the inflater
    // from attaching the view; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_works_detail_comments, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorksDetailCommentsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its ID set.
    int id;
    missingId: {
      id = R.id.rcy_comments;
      RecyclerView rcyComments = rootView.findViewById(id);
      if (rcyComments == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so no lookup is needed and it cannot be missing; a
      // root of another type fails the cast with ClassCastException instead of the missing-view
      // error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentWorksDetailCommentsBinding((SmartRefreshLayout) rootView, rcyComments,
          refreshLayout);
    }
    // Reached only through a break, so id still holds the ID that failed; a layout without
    // rcy_comments gives a message ending in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
