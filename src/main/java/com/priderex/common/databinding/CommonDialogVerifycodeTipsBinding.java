/*
 * Binds the common_dialog_verifycode_tips layout: an EditText, an ImageView and four TextViews
 * under a ConstraintLayout root. inflate builds the tree and hands the root to bind. bind looks
 * each id up in field order, then either returns an instance holding all six views or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class CommonDialogVerifycodeTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view itself, not its text, so callers read input through it when needed.
   */
  @NonNull
  public final EditText etVerifycode;

  @NonNull
  public final ImageView imgImgcode;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvChangecode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private CommonDialogVerifycodeTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etVerifycode, @NonNull ImageView imgImgcode, @NonNull TextView tvCancle,
      @NonNull TextView tvChangecode, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etVerifycode = etVerifycode;
    this.imgImgcode = imgImgcode;
    this.tvCancle = tvCancle;
    this.tvChangecode = tvChangecode;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogVerifycodeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attach, leaving
    // placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogVerifycodeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching. The parent, if any, only shapes layout
    // parameters before the optional addView.
    View root = inflater.inflate(R.layout.common_dialog_verifycode_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogVerifycodeTipsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The EditText is checked first, so its absence is reported even if later views are also
      // missing.
      id = R.id.et_verifycode;
      EditText etVerifycode = rootView.findViewById(id);
      if (etVerifycode == null) {
        break missingId;
      }

      id = R.id.img_imgcode;
      ImageView imgImgcode = rootView.findViewById(id);
      if (imgImgcode == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_changecode;
      TextView tvChangecode = rootView.findViewById(id);
      if (tvChangecode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast and construction happen only after every lookup succeeded, and a root of any other
      // type throws ClassCastException.
      return new CommonDialogVerifycodeTipsBinding((ConstraintLayout) rootView, etVerifycode,
          imgImgcode, tvCancle, tvChangecode, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
