/*
 * Binds the activity_task layout, whose root is a RelativeLayout. inflate builds the tree and
 * hands the root to bind, which looks up six children by id and adds the root itself as a seventh
 * field. The first missing child makes bind throw, so any instance has every field set. After
 * construction the object only holds these references and never changes.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.FloatingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Built only through bind, because the constructor is private.
 */
public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView imgCloseFloat;

  @NonNull
  public final ImageView imgFloatBg;

  @NonNull
  public final RecyclerView rcyBase;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FloatingView rlRootSearch;

  /**
   * Refers to the same object as rootView, so getRoot and this field return the same view.
   */
  @NonNull
  public final RelativeLayout rtlAll;

  private ActivityTaskBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAd,
      @NonNull ImageView imgCloseFloat, @NonNull ImageView imgFloatBg,
      @NonNull RecyclerView rcyBase, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FloatingView rlRootSearch, @NonNull RelativeLayout rtlAll) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.imgCloseFloat = imgCloseFloat;
    this.imgFloatBg = imgFloatBg;
    this.rcyBase = rcyBase;
    this.refreshLayout = refreshLayout;
    this.rlRootSearch = rlRootSearch;
    this.rtlAll = rtlAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done separately below; with attachToParent true, a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_close_float;
      ImageView imgCloseFloat = rootView.findViewById(id);
      if (imgCloseFloat == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_float_bg;
      ImageView imgFloatBg = rootView.findViewById(id);
      if (imgFloatBg == null) {
        break missingId;
      }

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

      // Assigned as FloatingView, so a view of another class under this id throws
      // ClassCastException rather than taking the missing-view path.
      id = com.micknow.edu.R.id.rlRootSearch;
      FloatingView rlRootSearch = rootView.findViewById(id);
      if (rlRootSearch == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, so it can never be missing. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rtlAll = (RelativeLayout) rootView;

      return new ActivityTaskBinding((RelativeLayout) rootView, flAd, imgCloseFloat, imgFloatBg,
          rcyBase, refreshLayout, rlRootSearch, rtlAll);
    }
    // Reached only after a break, with id still naming the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
