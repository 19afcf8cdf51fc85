/*
 * Binds the views of the common_dialog_280_tips layout to typed fields so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up nine child views by id and returns a filled instance, or throws naming the first
 * id it cannot find. Every field is set once in the private constructor, so inflate or bind is the
 * only way to get an instance.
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

public final class CommonDialog280TipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private CommonDialog280TipsBinding(@NonNull ConstraintLayout rootView,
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
  public static CommonDialog280TipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to resolve the root's layout parameters against,
    // so the returned root is detached and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialog280TipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs detached, and the root is added by hand afterwards, so a given parent
    // only supplies layout parameters. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.common_dialog_280_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialog280TipsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ScrollView;
      // The local variable also shares its name with its type. Java reads the first token as the
      // class and the second as the variable.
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

      // The cast requires the layout root to be a ConstraintLayout. Any other root makes this
      // throw ClassCastException instead of the missing-view error.
      return new CommonDialog280TipsBinding((ConstraintLayout) rootView, ScrollView, ctlBg,
          llProgress, pbGrogress, tvCancle, tvConfirm, tvProgress, tvTipsContent, tvTitle);
    }
    // The failing id becomes its package:type/entry resource name, so a missing tv_confirm gives a
    // message ending in :id/tv_confirm. The label and this local share a name but live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
