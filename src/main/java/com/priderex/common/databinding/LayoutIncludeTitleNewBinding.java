/*
 * Wraps the layout_include_title_new view tree: a ConstraintLayout root plus ten child views, one
 * of them of the custom MarqueeText type. Either inflate method creates the tree and hands it to
 * bind, and bind may also be called on an existing tree. bind resolves the IDs in a fixed order,
 * stops at the first one not found and throws with that ID's resource name, so a binding is built
 * only when every view is present.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;
import com.priderex.common.baseview.views.MarqueeText;

public final class LayoutIncludeTitleNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so any TextView subclass carrying btn_login_title passes the lookup.
   */
  @NonNull
  public final TextView btnLoginTitle;

  @NonNull
  public final Button btnOK;

  /**
   * Holds the root itself, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout ctlTitle;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgRedDot;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBackListener;

  @NonNull
  public final LinearLayout llMoreOperation;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final MarqueeText tvTitle;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private LayoutIncludeTitleNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLoginTitle, @NonNull Button btnOK, @NonNull ConstraintLayout ctlTitle,
      @NonNull ImageView imgDelete, @NonNull ImageView imgRedDot, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBackListener, @NonNull LinearLayout llMoreOperation,
      @NonNull LinearLayout llShare, @NonNull TextView tvComplete, @NonNull MarqueeText tvTitle) {
    this.rootView = rootView;
    this.btnLoginTitle = btnLoginTitle;
    this.btnOK = btnOK;
    this.ctlTitle = ctlTitle;
    this.imgDelete = imgDelete;
    this.imgRedDot = imgRedDot;
    this.llBack = llBack;
    this.llBackListener = llBackListener;
    this.llMoreOperation = llMoreOperation;
    this.llShare = llShare;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeTitleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeTitleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attach stays false; the attach step is
    // done separately below.
    View root = inflater.inflate(R.layout.layout_include_title_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeTitleNewBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Each step writes id before searching, so after a break id names the view that was not
      // found, e.g. R.id.btn_OK if only the first lookup succeeded.
      id = R.id.btn_login_title;
      TextView btnLoginTitle = rootView.findViewById(id);
      if (btnLoginTitle == null) {
        break missingId;
      }

      id = R.id.btn_OK;
      Button btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      // The root cast comes after the btn_login_title and btn_OK checks, so a missing one of those
      // is reported before a wrong root type would be.
      ConstraintLayout ctlTitle = (ConstraintLayout) rootView;

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_red_dot;
      ImageView imgRedDot = rootView.findViewById(id);
      if (imgRedDot == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_back_listener;
      LinearLayout llBackListener = rootView.findViewById(id);
      if (llBackListener == null) {
        break missingId;
      }

      id = R.id.ll_more_operation;
      LinearLayout llMoreOperation = rootView.findViewById(id);
      if (llMoreOperation == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The result of findViewById is cast to MarqueeText on assignment, so a plain TextView under
      // tv_title throws ClassCastException rather than reaching the null check.
      MarqueeText tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once as ctlTitle.
      return new LayoutIncludeTitleNewBinding((ConstraintLayout) rootView, btnLoginTitle, btnOK,
          ctlTitle, imgDelete, imgRedDot, llBack, llBackListener, llMoreOperation, llShare,
          tvComplete, tvTitle);
    }
    // Only reachable through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
