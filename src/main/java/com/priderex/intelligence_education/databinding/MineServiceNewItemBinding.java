/*
 * Gives typed access to a service item layout: a ConstraintLayout root holding a LinearLayout, a
 * RecyclerView and a TextView. inflate builds the tree and hands its root to bind, and bind can
 * also be called on an existing root. Each child is found once by id and kept in a final field.
 * Construction fails with a NullPointerException as soon as any lookup returns null.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class MineServiceNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMyService;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final TextView serviceItem;

  private MineServiceNewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMyService, @NonNull RecyclerView rcyView,
      @NonNull TextView serviceItem) {
    this.rootView = rootView;
    this.llMyService = llMyService;
    this.rcyView = rcyView;
    this.serviceItem = serviceItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineServiceNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineServiceNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent,
    // while the returned view stays the inflated root; attaching is then done explicitly by
    // addView.
    View root = inflater.inflate(R.layout.mine_service_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineServiceNewItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order, and a break leaves id holding the failed one. For example, if
    // rcy_view is absent, the block exits after the second lookup and service_item is never
    // searched.
    missingId: {
      id = R.id.ll_my_service;
      LinearLayout llMyService = rootView.findViewById(id);
      if (llMyService == null) {
        break missingId;
      }

      id = R.id.rcy_view;
      RecyclerView rcyView = rootView.findViewById(id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.service_item;
      TextView serviceItem = rootView.findViewById(id);
      if (serviceItem == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here, even after every lookup succeeded.
      return new MineServiceNewItemBinding((ConstraintLayout) rootView, llMyService, rcyView,
          serviceItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
