/*
 * Binds the eight child views of the common_dialog_tips layout to fields: a ConstraintLayout, a
 * LinearLayout holding a ProgressBar, and TextViews named for title, content, progress, cancel and
 * confirm. Its ids match those of the 280 tips binding except ScrollView, which this layout need
 * not contain. inflate creates the view tree, and bind resolves each id under the root, returning
 * the binding or throwing on the first gap.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class CommonDialogTipsBinding implements ViewBinding {
  /**
   * The layout's own root, kept private and exposed through getRoot(). ctlBg is a separate
   * ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlBg;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar pbGrogress;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private CommonDialogTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlBg, @NonNull LinearLayout llProgress,
      @NonNull ProgressBar pbGrogress, @NonNull TextView tvCancle, @NonNull TextView tvConfirm,
      @NonNull TextView tvProgress, @NonNull TextView tvTipsContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlBg = ctlBg;
    this.llProgress = llProgress;
    this.pbGrogress = pbGrogress;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
    this.tvProgress = tvProgress;
    this.tvTipsContent = tvTipsContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The manual addView below is the only attach step, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogTipsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // findViewById also matches the view it is called on, so if the root itself carried the
      // ctl_bg id, ctlBg would be the root.
      id = R.id.ctl_bg;
      ConstraintLayout ctlBg = rootView.findViewById(id);
      if (ctlBg == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.pb_grogress;
      ProgressBar pbGrogress = rootView.findViewById(id);
      if (pbGrogress == null) {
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

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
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

      // This line is reached only when no lookup broke out. The root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new CommonDialogTipsBinding((ConstraintLayout) rootView, ctlBg, llProgress, pbGrogress,
          tvCancle, tvConfirm, tvProgress, tvTipsContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
