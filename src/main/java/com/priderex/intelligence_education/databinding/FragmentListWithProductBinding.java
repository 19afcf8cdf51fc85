/*
 * Holds the views of the product list layout. inflate builds the tree and passes its root to bind,
 * which finds the list and the SmartRefreshLayout and keeps both as final fields next to the root.
 * The root must be a ConstraintLayout holding both ids, otherwise bind throws instead of returning
 * a partial binding.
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

public final class FragmentListWithProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyWshare;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentListWithProductBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentListWithProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListWithProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root for that parent while still
    // returning the root itself. The root is added by hand only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_list_with_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListWithProductBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.rcy_wshare;
      RecyclerView rcyWshare = rootView.findViewById(R.id.rcy_wshare);
      if (rcyWshare == null) {
        break missingId;
      }

      // The refresh layout id is read from another package's R class, while the list id comes from
      // this module's R.
      id = com.micknow.edu.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(com.micknow.edu.R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentListWithProductBinding((ConstraintLayout) rootView, rcyWshare,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
