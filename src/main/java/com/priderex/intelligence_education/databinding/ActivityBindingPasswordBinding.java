/*
 * Gives callers typed, ready-found references to the widgets of the password-setup layout so they
 * do not repeat lookups. inflate builds the layout and passes its root to bind; bind can also be
 * called on a root that already exists. bind looks up all eleven child ids and only then hands
 * them to the private constructor. If any id is absent, bind throws, so an instance exists only
 * when every field holds a real view.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ActivityBindingPasswordBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind stores the very view it was given here, so the
   * binding and the caller share one tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etConfirmpwd;

  @NonNull
  public final EditText etInvitorphone;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imgPwdstatus;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final TextView txtErrorPasswordHint1;

  @NonNull
  public final TextView txtErrorPasswordHint2;

  @NonNull
  public final TextView txtPrivacyAgree;

  @NonNull
  public final TextView txtUserService;

  /**
   * Only bind calls this, after every lookup has returned non-null, so each public field is
   * assigned once and never changes.
   */
  private ActivityBindingPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox checkbox, @NonNull EditText etConfirmpwd,
      @NonNull EditText etInvitorphone, @NonNull EditText etPassword,
      @NonNull ImageView imgPwdstatus, @NonNull LinearLayout llInput,
      @NonNull TextView txtErrorPasswordHint1, @NonNull TextView txtErrorPasswordHint2,
      @NonNull TextView txtPrivacyAgree, @NonNull TextView txtUserService) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkbox = checkbox;
    this.etConfirmpwd = etConfirmpwd;
    this.etInvitorphone = etInvitorphone;
    this.etPassword = etPassword;
    this.imgPwdstatus = imgPwdstatus;
    this.llInput = llInput;
    this.txtErrorPasswordHint1 = txtErrorPasswordHint1;
    this.txtErrorPasswordHint2 = txtErrorPasswordHint2;
    this.txtPrivacyAgree = txtPrivacyAgree;
    this.txtUserService = txtUserService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until something adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params. Had true
    // been passed, the inflater would return the parent, and bind would then search and cast the
    // parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_binding_password, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingPasswordBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // Lookups run in this fixed order and stop at the first null. If et_password and ll_input are
    // both absent, the error names only et_password.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_confirmpwd;
      EditText etConfirmpwd = rootView.findViewById(id);
      if (etConfirmpwd == null) {
        break missingId;
      }

      id = R.id.et_invitorphone;
      EditText etInvitorphone = rootView.findViewById(id);
      if (etInvitorphone == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.img_pwdstatus;
      ImageView imgPwdstatus = rootView.findViewById(id);
      if (imgPwdstatus == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.txt_error_password_hint_1;
      TextView txtErrorPasswordHint1 = rootView.findViewById(id);
      if (txtErrorPasswordHint1 == null) {
        break missingId;
      }

      id = R.id.txt_error_password_hint_2;
      TextView txtErrorPasswordHint2 = rootView.findViewById(id);
      if (txtErrorPasswordHint2 == null) {
        break missingId;
      }

      id = R.id.txt_privacy_agree;
      TextView txtPrivacyAgree = rootView.findViewById(id);
      if (txtPrivacyAgree == null) {
        break missingId;
      }

      id = R.id.txt_user_service;
      TextView txtUserService = rootView.findViewById(id);
      if (txtUserService == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException rather than the exception below.
      return new ActivityBindingPasswordBinding((ConstraintLayout) rootView, btnLogin, checkbox,
          etConfirmpwd, etInvitorphone, etPassword, imgPwdstatus, llInput, txtErrorPasswordHint1,
          txtErrorPasswordHint2, txtPrivacyAgree, txtUserService);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // the id's name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
