/*
 * Binds the activity_product_message tree to a RecyclerView and a SmartRefreshLayout under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up rcy_base and then
 * refreshLayout. It builds the object only if both are found; otherwise it throws
 * NullPointerException naming the missing ID.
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

public final class ActivityProductMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyBase;

  /**
   * Its ID is refreshLayout in camel case, unlike the snake_case rcy_base, so the layout must keep
   * that exact spelling for bind to find it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityProductMessageBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityProductMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the new root rather than parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rcy_base is missing, the block exits at once with id still equal to R.id.rcy_base, and
    // refreshLayout is never searched.
    missingId: {
      id = R.id.rcy_base;
      RecyclerView rcyBase = rootView.findViewById(id);
      if (rcyBase == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after both lookups, so a wrong root type throws
      // ClassCastException rather than the missing-view message.
      return new ActivityProductMessageBinding((ConstraintLayout) rootView, rcyBase, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
