/*
 * Binds the production comment manage layout: two buttons, the LinearLayout around them, a
 * RecyclerView and a SmartRefreshLayout, all under a LinearLayout root. Either inflate overload
 * leads to bind, which checks each of the five views in field order. It builds the binding, whose
 * fields are final, only when all five are present; otherwise it throws naming the first missing
 * id.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityProductionCommentManageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button btnShield;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RecyclerView rcyWshare;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Private so that every instance is built by bind after all five lookups succeed, which is what
   * lets the fields be declared non-null.
   */
  private ActivityProductionCommentManageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReport, @NonNull Button btnShield, @NonNull LinearLayout llButton,
      @NonNull RecyclerView rcyWshare, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.btnShield = btnShield;
    this.llButton = llButton;
    this.rcyWshare = rcyWshare;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionCommentManageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionCommentManageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and uses parent only for layout params; the attach is done by
    // hand so the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.activity_production_comment_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionCommentManageLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The lookup order matters only for the error. With btn_report found and btn_shield missing,
    // the block breaks with id holding btn_shield, and ll_button, rcy_wshare and refreshLayout are
    // not searched.
    missingId: {
      id = R.id.btn_report;
      Button btnReport = rootView.findViewById(R.id.btn_report);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_shield;
      Button btnShield = rootView.findViewById(R.id.btn_shield);
      if (btnShield == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayout llButton = rootView.findViewById(R.id.ll_button);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.rcy_wshare;
      RecyclerView rcyWshare = rootView.findViewById(R.id.rcy_wshare);
      if (rcyWshare == null) {
        break missingId;
      }

      // This id constant comes from a separate id class; findViewById returns null, and bind
      // throws, unless the layout's view carries that exact id value.
      id = com.micknow.edu.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(com.micknow.edu.R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityProductionCommentManageLayoutBinding((LinearLayout) rootView, btnReport,
          btnShield, llButton, rcyWshare, refreshLayout);
    }
    // Reached only after a break; the full resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
