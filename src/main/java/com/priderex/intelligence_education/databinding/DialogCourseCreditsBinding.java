/*
 * Gives typed access to five views of a dialog layout: a Button, an ImageView, a RelativeLayout
 * and two TextViews. inflate creates the tree and passes it to bind, which looks each view up by
 * id in a fixed order and throws on the first absent one. The private constructor then stores them
 * in public final fields, and getRoot returns the top LinearLayout.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class DialogCourseCreditsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIKnow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlBtnBg;

  @NonNull
  public final TextView tvCredits;

  @NonNull
  public final TextView tvTitle;

  private DialogCourseCreditsBinding(@NonNull LinearLayout rootView, @NonNull Button btnIKnow,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlBtnBg, @NonNull TextView tvCredits,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.ivClose = ivClose;
    this.rlBtnBg = rlBtnBg;
    this.tvCredits = tvCredits;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_course_credits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseCreditsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_i_know;
      Button btnIKnow = rootView.findViewById(id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_btn_bg;
      RelativeLayout rlBtnBg = rootView.findViewById(id);
      if (rlBtnBg == null) {
        break missingId;
      }

      id = R.id.tv_credits;
      TextView tvCredits = rootView.findViewById(id);
      if (tvCredits == null) {
        break missingId;
      }

      // tv_title is taken from another package's R class rather than this module's. The layout has
      // to declare a view under that id or bind stops here.
      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a root of any other type throws ClassCastException
      // here.
      return new DialogCourseCreditsBinding((LinearLayout) rootView, btnIKnow, ivClose, rlBtnBg,
          tvCredits, tvTitle);
    }
    // For example, if btn_i_know and iv_close exist but rl_btn_bg does not, the message names
    // rl_btn_bg and later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
