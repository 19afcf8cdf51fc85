/*
 * Binds sign_in_success_dialog: a LinearLayout root with a Button, a FrameLayout and a TextView.
 * The inflate overloads produce the tree and delegate to bind. bind resolves btn_i_get, fl_ad and
 * txt_get_score in order and constructs the binding only when all three exist.
 */
package com.solvoto.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvoto.user.R;

public final class SignInSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIGet;

  /**
   * A FrameLayout that bind checks only for existence; none of its children are bound here.
   */
  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final TextView txtGetScore;

  private SignInSuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnIGet,
      @NonNull FrameLayout flAd, @NonNull TextView txtGetScore) {
    this.rootView = rootView;
    this.btnIGet = btnIGet;
    this.flAd = flAd;
    this.txtGetScore = txtGetScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps root pointing at the dialog layout. If the inflater
    // attached and returned the parent instead, bind would search and cast the parent.
    View root = inflater.inflate(R.layout.sign_in_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInSuccessDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_i_get;
      Button btnIGet = rootView.findViewById(id);
      if (btnIGet == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.txt_get_score;
      TextView txtGetScore = rootView.findViewById(id);
      if (txtGetScore == null) {
        break missingId;
      }

      // Reached only after the third lookup succeeds. The LinearLayout cast fails with
      // ClassCastException if the layout's root element is another type.
      return new SignInSuccessDialogBinding((LinearLayout) rootView, btnIGet, flAd, txtGetScore);
    }
    // Because id is assigned before each lookup, it names the failing one; for example, a missing
    // fl_ad gives a message ending in id/fl_ad.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
