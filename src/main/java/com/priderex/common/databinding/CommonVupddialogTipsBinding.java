/*
 * Binds the common_vupddialog_tips layout, whose root ConstraintLayout doubles as the ctlBg field.
 * It also holds a content container, close, logo, top and rounded bottom images, the pb_remainder
 * ProgressBar, a ScrollView, and confirm, pack-size and tip texts. inflate creates the tree and
 * hands it to bind. bind casts the root, then checks ten ids in a fixed order and throws
 * NullPointerException naming the first one absent. Callers then use the final, non-null fields
 * directly instead of calling findViewById.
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

public final class CommonVupddialogTipsBinding implements ViewBinding {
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
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPacksize;

  @NonNull
  public final TextView tvTipsContent;

  /**
   * bind supplies the same object for rootView and ctlBg, so getRoot and ctlBg always return one
   * view.
   */
  private CommonVupddialogTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlBg, @NonNull ConstraintLayout ctlContent,
      @NonNull RoundAngleImageView imgBottom, @NonNull ImageView imgClose,
      @NonNull ImageView imgLogo, @NonNull ImageView imgTop, @NonNull ProgressBar pbRemainder,
      @NonNull ScrollView svContent, @NonNull TextView tvConfirm, @NonNull TextView tvPacksize,
      @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.ctlBg = ctlBg;
    this.ctlContent = ctlContent;
    this.imgBottom = imgBottom;
    this.imgClose = imgClose;
    this.imgLogo = imgLogo;
    this.imgTop = imgTop;
    this.pbRemainder = pbRemainder;
    this.svContent = svContent;
    this.tvConfirm = tvConfirm;
    this.tvPacksize = tvPacksize;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonVupddialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonVupddialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation. When attachToParent is true it
    // must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.common_vupddialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonVupddialogTipsBinding bind(@NonNull View rootView) {
    // The root view itself is ctl_bg.
    ConstraintLayout ctlBg = (ConstraintLayout) rootView;

    // On the first view not found, leaves the block with its id still in "id".
    int id;
    // The root cast runs before this block, so a root that is not a ConstraintLayout throws
    // ClassCastException before any of the ten lookups.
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

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // A missing view is reported only when every earlier lookup succeeded. For example, a layout
      // lacking both tv_confirm and tv_packsize reports tv_confirm.
      id = R.id.tv_packsize;
      TextView tvPacksize = rootView.findViewById(id);
      if (tvPacksize == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      return new CommonVupddialogTipsBinding((ConstraintLayout) rootView, ctlBg, ctlContent,
          imgBottom, imgClose, imgLogo, imgTop, pbRemainder, svContent, tvConfirm, tvPacksize,
          tvTipsContent);
    }
    // The int id is converted back to its package:type/name string, so the exception tells which
    // of the ten views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
