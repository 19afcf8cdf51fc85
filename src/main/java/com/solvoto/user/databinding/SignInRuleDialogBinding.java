/*
 * Binds sign_in_rule_dialog, whose LinearLayout root holds one Button, btn_i_get. inflate builds
 * the tree and passes it to bind, which returns the binding only after that button is found.
 */
package com.solvoto.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvoto.user.R;

public final class SignInRuleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIGet;

  /**
   * Private, because bind is the only caller and it has already confirmed that btnIGet is
   * non-null.
   */
  private SignInRuleDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnIGet) {
    this.rootView = rootView;
    this.btnIGet = btnIGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted when attachToParent is false. With true, the null parent reaches
   * addView and throws NullPointerException.
   */
  @NonNull
  public static SignInRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_in_rule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInRuleDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // btn_i_get is also looked up by the sign_in_success_dialog binding. Each binding searches
    // only inside its own root, so the two do not interfere.
    missingId: {
      id = R.id.btn_i_get;
      Button btnIGet = rootView.findViewById(id);
      if (btnIGet == null) {
        break missingId;
      }

      return new SignInRuleDialogBinding((LinearLayout) rootView, btnIGet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
