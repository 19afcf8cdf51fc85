/*
 * Holds typed references to the views of the activity_my_new_medal layout, so callers need not
 * look them up again. A caller either inflates the layout through one of the two inflate
 * overloads, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up twelve required views by id in a fixed order. It stops at the first missing one and
 * reports that view's resource name. Only when all twelve are found does it build the binding
 * through the private constructor, and every field is final and set once.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Meets the ViewBinding contract by returning the layout's outer ConstraintLayout from getRoot.
 */
public final class ActivityMyNewMedalBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackBlack;

  @NonNull
  public final ImageView imgDefaultHeadicon;

  @NonNull
  public final ImageView imgMedalBg;

  @NonNull
  public final NestedScrollView myScrollView;

  @NonNull
  public final RecyclerView rcyBase;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBlack;

  @NonNull
  public final TextView txtMedalNum;

  @NonNull
  public final TextView txtName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityMyNewMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTop, @NonNull ImageView imgBack, @NonNull ImageView imgBackBlack,
      @NonNull ImageView imgDefaultHeadicon, @NonNull ImageView imgMedalBg,
      @NonNull NestedScrollView myScrollView, @NonNull RecyclerView rcyBase,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleBlack, @NonNull TextView txtMedalNum, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.flTop = flTop;
    this.imgBack = imgBack;
    this.imgBackBlack = imgBackBlack;
    this.imgDefaultHeadicon = imgDefaultHeadicon;
    this.imgMedalBg = imgMedalBg;
    this.myScrollView = myScrollView;
    this.rcyBase = rcyBase;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
    this.tvTitleBlack = tvTitleBlack;
    this.txtMedalNum = txtMedalNum;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNewMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNewMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root itself and not the parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_my_new_medal, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNewMedalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the error path below, with id still holding the id that
    // failed; reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      // This id comes from com.solvoto.book.R rather than this module's R. The inflated layout must
      // still contain a view carrying that exact id.
      id = com.solvoto.book.R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_back_black;
      ImageView imgBackBlack = rootView.findViewById(id);
      if (imgBackBlack == null) {
        break missingId;
      }

      id = R.id.img_default_headicon;
      ImageView imgDefaultHeadicon = rootView.findViewById(id);
      if (imgDefaultHeadicon == null) {
        break missingId;
      }

      id = R.id.img_medal_bg;
      ImageView imgMedalBg = rootView.findViewById(id);
      if (imgMedalBg == null) {
        break missingId;
      }

      id = R.id.my_scrollView;
      NestedScrollView myScrollView = rootView.findViewById(id);
      if (myScrollView == null) {
        break missingId;
      }

      id = R.id.rcy_base;
      RecyclerView rcyBase = rootView.findViewById(id);
      if (rcyBase == null) {
        break missingId;
      }

      // The refreshLayout and tv_title ids are resolved through com.micknow.edu.R, so the inflated
      // layout must carry views with those exact ids.
      id = com.micknow.edu.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_black;
      TextView tvTitleBlack = rootView.findViewById(id);
      if (tvTitleBlack == null) {
        break missingId;
      }

      id = R.id.txt_medal_num;
      TextView txtMedalNum = rootView.findViewById(id);
      if (txtMedalNum == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMyNewMedalBinding((ConstraintLayout) rootView, flTop, imgBack, imgBackBlack,
          imgDefaultHeadicon, imgMedalBg, myScrollView, rcyBase, refreshLayout, tvTitle,
          tvTitleBlack, txtMedalNum, txtName);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, if
    // txt_name is absent, the eleven earlier lookups succeeded and that entry's name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers catching that type also see a missing view
    // this way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
