/*
 * Gives typed access to a dialog layout holding a Button, three RelativeLayouts and two TextViews
 * under a LinearLayout root. Both inflate overloads build the layout and end in bind. bind looks
 * up the six children by id in order and either throws, naming the first one missing, or returns a
 * binding whose public final fields hold them.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class DialogNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIKnow;

  @NonNull
  public final RelativeLayout rlBtnBg;

  /**
   * bind requires both rl_sys_notice and rl_user_notice to exist in the layout; neither is
   * optional.
   */
  @NonNull
  public final RelativeLayout rlSysNotice;

  @NonNull
  public final RelativeLayout rlUserNotice;

  @NonNull
  public final TextView tvSysTitle;

  @NonNull
  public final TextView tvTipsContent;

  private DialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull Button btnIKnow,
      @NonNull RelativeLayout rlBtnBg, @NonNull RelativeLayout rlSysNotice,
      @NonNull RelativeLayout rlUserNotice, @NonNull TextView tvSysTitle,
      @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.rlBtnBg = rlBtnBg;
    this.rlSysNotice = rlSysNotice;
    this.rlUserNotice = rlUserNotice;
    this.tvSysTitle = tvSysTitle;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is not attached anywhere and its root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout parameters. Adding is done by addView below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_i_know;
      Button btnIKnow = rootView.findViewById(id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.rl_btn_bg;
      RelativeLayout rlBtnBg = rootView.findViewById(id);
      if (rlBtnBg == null) {
        break missingId;
      }

      id = R.id.rl_sys_notice;
      RelativeLayout rlSysNotice = rootView.findViewById(id);
      if (rlSysNotice == null) {
        break missingId;
      }

      id = R.id.rl_user_notice;
      RelativeLayout rlUserNotice = rootView.findViewById(id);
      if (rlUserNotice == null) {
        break missingId;
      }

      id = R.id.tv_sys_title;
      TextView tvSysTitle = rootView.findViewById(id);
      if (tvSysTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another top-level view type throws ClassCastException
      // instead of the NullPointerException below.
      return new DialogNoticeBinding((LinearLayout) rootView, btnIKnow, rlBtnBg, rlSysNotice,
          rlUserNotice, tvSysTitle, tvTipsContent);
    }
    // For example, if only tv_tips_content is absent, the first five lookups pass and the message
    // names tv_tips_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
