/*
 * Binds the common_new_version_update_dialog layout, whose root ConstraintLayout also serves as
 * the ctlBg field. It also holds a content container, close, logo, top and rounded bottom images,
 * the pb_remainder ProgressBar, a ScrollView, tip text and an update-now text. inflate builds the
 * tree and passes it to bind. bind casts the root, then checks nine ids in a fixed order and
 * throws NullPointerException naming the first one missing. The completed binding exposes each
 * view as a final, non-null field.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;
import com.priderex.common.baseview.views.RoundAngleImageView;

public final class CommonNewVersionUpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlBg;

  @NonNull
  public final ConstraintLayout ctlContent;

  @NonNull
  public final RoundAngleImageView imgBottom;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ProgressBar pbRemainder;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvUpdateNow;

  /**
   * bind hands the same instance in as rootView and ctlBg, so both fields always refer to one
   * view.
   */
  private CommonNewVersionUpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlBg, @NonNull ConstraintLayout ctlContent,
      @NonNull RoundAngleImageView imgBottom, @NonNull ImageView imgClose,
      @NonNull ImageView imgLogo, @NonNull ImageView imgTop, @NonNull ProgressBar pbRemainder,
      @NonNull ScrollView svContent, @NonNull TextView tvTipsContent,
      @NonNull TextView tvUpdateNow) {
    this.rootView = rootView;
    this.ctlBg = ctlBg;
    this.ctlContent = ctlContent;
    this.imgBottom = imgBottom;
    this.imgClose = imgClose;
    this.imgLogo = imgLogo;
    this.imgTop = imgTop;
    this.pbRemainder = pbRemainder;
    this.svContent = svContent;
    this.tvTipsContent = tvTipsContent;
    this.tvUpdateNow = tvUpdateNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNewVersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNewVersionUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. addView is then called on it
    // only when attachToParent is true, which makes a null parent with a true flag throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_new_version_update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNewVersionUpdateDialogBinding bind(@NonNull View rootView) {
    // The root view itself is ctl_bg.
    ConstraintLayout ctlBg = (ConstraintLayout) rootView;

    // On the first view not found, leaves the block with its id still in "id".
    int id;
    // Since ctlBg comes from casting the root above, a root of any other type throws
    // ClassCastException before these lookups run.
    missingId: {
      id = R.id.ctl_content;
      ConstraintLayout ctlContent = rootView.findViewById(id);
      if (ctlContent == null) {
        break missingId;
      }

      id = R.id.img_bottom;
      RoundAngleImageView imgBottom = rootView.findViewById(id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = rootView.findViewById(id);
      if (imgTop == null) {
        break missingId;
      }

      // The generic findViewById result is assigned to ProgressBar. A view of an unrelated type
      // under pb_remainder therefore throws ClassCastException here instead of reaching the null
      // check.
      id = R.id.pb_remainder;
      ProgressBar pbRemainder = rootView.findViewById(id);
      if (pbRemainder == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_update_now;
      TextView tvUpdateNow = rootView.findViewById(id);
      if (tvUpdateNow == null) {
        break missingId;
      }

      return new CommonNewVersionUpdateDialogBinding((ConstraintLayout) rootView, ctlBg, ctlContent,
          imgBottom, imgClose, imgLogo, imgTop, pbRemainder, svContent, tvTipsContent, tvUpdateNow);
    }
    // The message carries the resource name, such as one ending in id/img_close, rather than the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
