/*
 * Binds the activity_withdraw_fail layout, a LinearLayout root with a button and a text view.
 * inflate builds the tree and hands it to bind. bind finds btn_get_it and then txt_fail_reason,
 * and either returns the binding or throws naming the first id that was absent.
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
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ActivityWithdrawFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetIt;

  @NonNull
  public final TextView txtFailReason;

  private ActivityWithdrawFailBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetIt,
      @NonNull TextView txtFailReason) {
    this.rootView = rootView;
    this.btnGetIt = btnGetIt;
    this.txtFailReason = txtFailReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root for bind. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_withdraw_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawFailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first: if both views are missing, the message names only btn_get_it.
      id = R.id.btn_get_it;
      Button btnGetIt = rootView.findViewById(id);
      if (btnGetIt == null) {
        break missingId;
      }

      id = R.id.txt_fail_reason;
      TextView txtFailReason = rootView.findViewById(id);
      if (txtFailReason == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after both views were found.
      return new ActivityWithdrawFailBinding((LinearLayout) rootView, btnGetIt, txtFailReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
