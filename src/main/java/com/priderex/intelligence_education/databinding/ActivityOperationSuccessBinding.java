/*
 * Binds the activity_operation_success layout's button, info row and detail text to typed fields.
 * inflate creates the root and defers to bind, which finds the three views in order, throws naming
 * the first missing id, and otherwise builds the binding; all ids come from this module's R.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ActivityOperationSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView txtSuccessDetail;

  /**
   * Private; only bind creates instances, after all three views are found.
   */
  private ActivityOperationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull LinearLayout llInfo, @NonNull TextView txtSuccessDetail) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.llInfo = llInfo;
    this.txtSuccessDetail = txtSuccessDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is always the layout root.
    View root = inflater.inflate(R.layout.activity_operation_success, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves id set to that view's id and breaks to the throw.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.txt_success_detail;
      TextView txtSuccessDetail = rootView.findViewById(id);
      if (txtSuccessDetail == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityOperationSuccessBinding((ConstraintLayout) rootView, btnOk, llInfo,
          txtSuccessDetail);
    }
    // For example, a missing ll_info means btn_ok was found and ll_info's full name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
