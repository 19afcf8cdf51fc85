/*
 * Binds a title bar layout: a login-title text, a back container, a completion text and a title
 * text, with the root exposed as ctlTitle. bind looks these up in the order btn_login_title,
 * ll_back, tv_complete, tv_title. The first one absent ends the block, and its ID is turned into a
 * resource name for the exception. The inflate overloads only create the tree and, if asked,
 * attach it to a parent before handing it to bind.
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
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class LayoutIncludeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLoginTitle;

  @NonNull
  public final ConstraintLayout ctlTitle;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTitle;

  private LayoutIncludeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLoginTitle, @NonNull ConstraintLayout ctlTitle,
      @NonNull LinearLayout llBack, @NonNull TextView tvComplete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLoginTitle = btnLoginTitle;
    this.ctlTitle = ctlTitle;
    this.llBack = llBack;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view manually when requested. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_include_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeTitleBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The order matters for the error reported. If ll_back and tv_complete are both missing, the
      // break at ll_back skips every later lookup, so only ll_back is named.
      id = R.id.btn_login_title;
      TextView btnLoginTitle = rootView.findViewById(id);
      if (btnLoginTitle == null) {
        break missingId;
      }

      // ctlTitle is the root view itself, cast here. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout, even when btn_login_title was found.
      ConstraintLayout ctlTitle = (ConstraintLayout) rootView;

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutIncludeTitleBinding((ConstraintLayout) rootView, btnLoginTitle, ctlTitle,
          llBack, tvComplete, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
