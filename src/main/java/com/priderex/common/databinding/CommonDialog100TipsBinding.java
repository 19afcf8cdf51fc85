/*
 * Binds the common_dialog_100_tips resource: a ConstraintLayout root with nine required children,
 * namely a ScrollView, a nested ConstraintLayout, a LinearLayout, a ProgressBar and five
 * TextViews. inflate builds the tree and passes its root to bind. bind resolves the IDs in a fixed
 * order and either builds the binding or throws naming the first absent ID. All fields are final
 * and assigned once in the constructor.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class CommonDialog100TipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field shares the name ScrollView with its type; Java reads the name as the variable in
   * expressions and as the class in type positions.
   */
  @NonNull
  public final ScrollView ScrollView;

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

  private CommonDialog100TipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView ScrollView, @NonNull ConstraintLayout ctlBg,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar pbGrogress,
      @NonNull TextView tvCancle, @NonNull TextView tvConfirm, @NonNull TextView tvProgress,
      @NonNull TextView tvTipsContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ScrollView = ScrollView;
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
  public static CommonDialog100TipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialog100TipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated view. parent, if supplied, only provides
    // layout parameters, and attaching happens through addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_dialog_100_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialog100TipsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup; if pb_grogress is missing, the first three lookups
    // succeed and the break carries R.id.pb_grogress to the message.
    missingId: {
      id = R.id.ScrollView;
      ScrollView ScrollView = rootView.findViewById(id);
      if (ScrollView == null) {
        break missingId;
      }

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

      // This is reached only after all nine lookups return non-null views; the root cast fails
      // with ClassCastException for a root that is not a ConstraintLayout.
      return new CommonDialog100TipsBinding((ConstraintLayout) rootView, ScrollView, ctlBg,
          llProgress, pbGrogress, tvCancle, tvConfirm, tvProgress, tvTipsContent, tvTitle);
    }
    // getResourceName gives the full resource name of the missing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
