/*
 * Gives typed access to the single RecyclerView in growth_value_fragment_layout, along with its
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which returns a binding
 * only when rcy_view is found, so rcyView is never null once the object exists.
 */
package com.solvoto.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvoto.user.R;

public final class GrowthValueFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyView;

  private GrowthValueFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyView) {
    this.rootView = rootView;
    this.rcyView = rcyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthValueFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthValueFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so root is the inflated layout itself rather
    // than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.growth_value_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthValueFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // With only one lookup, the break path can only report rcy_view. A root other than a
    // ConstraintLayout fails the cast below instead.
    missingId: {
      id = R.id.rcy_view;
      RecyclerView rcyView = rootView.findViewById(id);
      if (rcyView == null) {
        break missingId;
      }

      return new GrowthValueFragmentLayoutBinding((ConstraintLayout) rootView, rcyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
