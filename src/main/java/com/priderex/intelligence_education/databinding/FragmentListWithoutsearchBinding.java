/*
 * Binds the views of the fragment_list_withoutsearch layout. inflate creates the tree, and bind
 * collects the RecyclerView and the SmartRefreshLayout from its root into final fields beside the
 * root. If either lookup fails, or the root is not a ConstraintLayout, bind throws, so a returned
 * binding always has all three views.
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

public final class FragmentListWithoutsearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyWshare;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentListWithoutsearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyWshare, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rcyWshare = rcyWshare;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListWithoutsearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListWithoutsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list_withoutsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListWithoutsearchBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.rcy_wshare;
      RecyclerView rcyWshare = rootView.findViewById(R.id.rcy_wshare);
      if (rcyWshare == null) {
        break missingId;
      }

      // This id comes from another package's R class. If the view is not in the tree, the message
      // is still built from this id through rootView's resources.
      id = com.micknow.edu.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(com.micknow.edu.R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentListWithoutsearchBinding((ConstraintLayout) rootView, rcyWshare,
          refreshLayout);
    }
    // Only reached after a break, when id names the missing view. getResourceName gives its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
