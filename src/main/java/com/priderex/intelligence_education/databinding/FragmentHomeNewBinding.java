/*
 * Binds the fragment_home_new layout under a RelativeLayout root. It exposes two image views, a
 * HeadSearchView, a custom RecyclerView, a SmartRefreshLayout and a FloatingView. The included
 * redeem layout is exposed as its own nested LayoutRedeemBinding rather than as a plain view.
 * inflate produces the view tree and passes its root to bind. bind finds each child by id in a
 * fixed order and wraps the include in its binding as soon as it is found. The first missing id
 * stops bind with a NullPointerException naming that resource.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.ui.HeadSearchView;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.BetterGesturesRecyclerView;
import com.priderex.intelligence_education.ui.views.FloatingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeNewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts its argument to RelativeLayout, so the layout's root must
   * be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCloseFloat;

  @NonNull
  public final ImageView imgFloatBg;

  /**
   * Holds the binding of the included layout, so its child views are reached through this object
   * instead of through separate fields here.
   */
  @NonNull
  public final LayoutRedeemBinding includeRedeem;

  @NonNull
  public final HeadSearchView layoutTitleNew;

  @NonNull
  public final BetterGesturesRecyclerView rcyMain;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FloatingView rlRootSearch;

  private FragmentHomeNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCloseFloat, @NonNull ImageView imgFloatBg,
      @NonNull LayoutRedeemBinding includeRedeem, @NonNull HeadSearchView layoutTitleNew,
      @NonNull BetterGesturesRecyclerView rcyMain, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FloatingView rlRootSearch) {
    this.rootView = rootView;
    this.imgCloseFloat = imgCloseFloat;
    this.imgFloatBg = imgFloatBg;
    this.includeRedeem = includeRedeem;
    this.layoutTitleNew = layoutTitleNew;
    this.rcyMain = rcyMain;
    this.refreshLayout = refreshLayout;
    this.rlRootSearch = rlRootSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left to the
    // branch below so that bind gets the layout root.
    View root = inflater.inflate(R.layout.fragment_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in this order, and the first null one skips everything after it, including the
    // rest of the fields.
    missingId: {
      // This id and several below come from another package's R class; findViewById only needs the
      // int to match the id in the layout.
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

      id = R.id.include_redeem;
      // The include is fetched as a plain View because its children are bound separately by
      // LayoutRedeemBinding.bind on the next step.
      View includeRedeem = rootView.findViewById(id);
      if (includeRedeem == null) {
        break missingId;
      }
      // Binding the include happens before the remaining lookups, so any exception thrown inside
      // LayoutRedeemBinding.bind surfaces before those views are checked.
      LayoutRedeemBinding binding_includeRedeem = LayoutRedeemBinding.bind(includeRedeem);

      id = R.id.layout_title_new;
      HeadSearchView layoutTitleNew = rootView.findViewById(id);
      if (layoutTitleNew == null) {
        break missingId;
      }

      id = R.id.rcy_main;
      BetterGesturesRecyclerView rcyMain = rootView.findViewById(id);
      if (rcyMain == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.rlRootSearch;
      FloatingView rlRootSearch = rootView.findViewById(id);
      if (rlRootSearch == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentHomeNewBinding((RelativeLayout) rootView, imgCloseFloat, imgFloatBg,
          binding_includeRedeem, layoutTitleNew, rcyMain, refreshLayout, rlRootSearch);
    }
    // Turns the failed id into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
