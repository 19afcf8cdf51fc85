/*
 * Binds the old_app_login_dialog layout to five typed views under a ConstraintLayout root. Each
 * inflate path ends in bind. bind finds ctl_bg, tv_cancle, tv_confirm, tv_tips_content and
 * tv_title in that order, and stops with a NullPointerException at the first one it does not find.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class OldAppLoginDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlBg;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTitle;

  private OldAppLoginDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlBg, @NonNull TextView tvCancle, @NonNull TextView tvConfirm,
      @NonNull TextView tvTipsContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlBg = ctlBg;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
    this.tvTipsContent = tvTipsContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldAppLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are not turned into
    // LayoutParams, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldAppLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build LayoutParams that match the
    // parent's type. attachToParent is then handled by a separate addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.old_app_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldAppLoginDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step writes id before its findViewById call so that, on a break, the code after the
      // block knows which ID failed.
      id = R.id.ctl_bg;
      ConstraintLayout ctlBg = rootView.findViewById(id);
      if (ctlBg == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // ctlBg is a child found by ID, distinct from rootView. The cast throws ClassCastException
      // when the layout's root is not a ConstraintLayout.
      return new OldAppLoginDialogBinding((ConstraintLayout) rootView, ctlBg, tvCancle, tvConfirm,
          tvTipsContent, tvTitle);
    }
    // getResourceName turns the int ID into its package:id/name form for the message. For example,
    // when tv_cancle is found but tv_confirm is not, the message ends in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
