/*
 * Binds the activity_withdraw_success layout, a LinearLayout root holding one button. inflate
 * builds the tree and passes it to bind, which finds btn_get_it, casts the root and returns the
 * binding, or throws naming btn_get_it when it is absent.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ActivityWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGetIt;

  private ActivityWithdrawSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGetIt) {
    this.rootView = rootView;
    this.btnGetIt = btnGetIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.activity_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The same btn_get_it id is bound in the activity_withdraw_fail binding; each binding
      // searches only its own tree.
      id = R.id.btn_get_it;
      Button btnGetIt = rootView.findViewById(id);
      if (btnGetIt == null) {
        break missingId;
      }

      return new ActivityWithdrawSuccessBinding((LinearLayout) rootView, btnGetIt);
    }
    // Only btn_get_it can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
