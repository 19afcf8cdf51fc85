/*
 * Binds the common_new_notice_dialog layout, whose root ConstraintLayout is itself the ctlBg
 * field. It also holds a content container, top, logo and rounded bottom images, a ScrollView, a
 * title, tip text and a got-it text. inflate builds the tree and hands it to bind. bind casts the
 * root first, then looks up the other eight views in a fixed order and throws on the first one
 * missing. Because rootView and ctlBg are the same object, getRoot and ctlBg give the same view.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;
import com.priderex.common.baseview.views.RoundAngleImageView;

public final class CommonNewNoticeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlBg;

  @NonNull
  public final ConstraintLayout ctlContent;

  @NonNull
  public final RoundAngleImageView imgBottom;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind passes the same instance as rootView and ctlBg, so a change made through one is seen
   * through the other.
   */
  private CommonNewNoticeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlBg, @NonNull ConstraintLayout ctlContent,
      @NonNull RoundAngleImageView imgBottom, @NonNull ImageView imgLogo,
      @NonNull ImageView imgTop, @NonNull ScrollView svContent, @NonNull TextView tvGotIt,
      @NonNull TextView tvTipsContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlBg = ctlBg;
    this.ctlContent = ctlContent;
    this.imgBottom = imgBottom;
    this.imgLogo = imgLogo;
    this.imgTop = imgTop;
    this.svContent = svContent;
    this.tvGotIt = tvGotIt;
    this.tvTipsContent = tvTipsContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNewNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNewNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters. Attachment then
    // depends only on the flag, and a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.common_new_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNewNoticeDialogBinding bind(@NonNull View rootView) {
    // The root view itself is ctl_bg.
    ConstraintLayout ctlBg = (ConstraintLayout) rootView;

    // On the first view not found, leaves the block with its id still in "id".
    int id;
    // The root cast runs before this block. A root that is not a ConstraintLayout throws
    // ClassCastException before any lookup, so the missing-view message never appears for that
    // case.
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

      id = R.id.sv_content;
      ScrollView svContent = rootView.findViewById(id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_got_it;
      TextView tvGotIt = rootView.findViewById(id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      // tv_title is checked last, so a layout missing both ctl_content and tv_title reports only
      // ctl_content.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonNewNoticeDialogBinding((ConstraintLayout) rootView, ctlBg, ctlContent,
          imgBottom, imgLogo, imgTop, svContent, tvGotIt, tvTipsContent, tvTitle);
    }
    // getResourceName turns the int back into a package:type/name string, so the exception names
    // the view by its layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
