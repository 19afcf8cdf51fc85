/*
 * Binds the new-registration layout: a ConstraintLayout root holding six EditText inputs, two
 * ImageViews, two Buttons, a CheckBox, a LinearLayout and six TextViews. Callers either inflate
 * through one of the overloads or call bind on an existing root. bind resolves all eighteen views
 * in field order and returns a binding only if every one is found, so code using the public fields
 * never has to null-check them. The fields are final, so the binding keeps referring to the views
 * found at bind time.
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

public final class ActivityRegisterNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etConfirmpwd;

  @NonNull
  public final EditText etImgcode;

  @NonNull
  public final EditText etInvitorphone;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVefifycode;

  @NonNull
  public final ImageView imgImgcode;

  @NonNull
  public final ImageView imgPwdstatus;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final Button tvGetverifycode;

  @NonNull
  public final TextView txtErrorCodeHint;

  @NonNull
  public final TextView txtErrorPasswordHint1;

  @NonNull
  public final TextView txtErrorPasswordHint2;

  @NonNull
  public final TextView txtErrorPhoneHint;

  @NonNull
  public final TextView txtPrivacyAgree;

  @NonNull
  public final TextView txtUserService;

  /**
   * Private, with one parameter per field in the order bind looks them up. Adding a view means
   * adding a field, a parameter here and a lookup in bind, keeping all three in step.
   */
  private ActivityRegisterNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegister, @NonNull CheckBox checkbox, @NonNull EditText etConfirmpwd,
      @NonNull EditText etImgcode, @NonNull EditText etInvitorphone, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull EditText etVefifycode, @NonNull ImageView imgImgcode,
      @NonNull ImageView imgPwdstatus, @NonNull LinearLayout llInput, @NonNull Button tvGetverifycode,
      @NonNull TextView txtErrorCodeHint, @NonNull TextView txtErrorPasswordHint1,
      @NonNull TextView txtErrorPasswordHint2, @NonNull TextView txtErrorPhoneHint,
      @NonNull TextView txtPrivacyAgree, @NonNull TextView txtUserService) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.checkbox = checkbox;
    this.etConfirmpwd = etConfirmpwd;
    this.etImgcode = etImgcode;
    this.etInvitorphone = etInvitorphone;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etVefifycode = etVefifycode;
    this.imgImgcode = imgImgcode;
    this.imgPwdstatus = imgPwdstatus;
    this.llInput = llInput;
    this.tvGetverifycode = tvGetverifycode;
    this.txtErrorCodeHint = txtErrorCodeHint;
    this.txtErrorPasswordHint1 = txtErrorPasswordHint1;
    this.txtErrorPasswordHint2 = txtErrorPasswordHint2;
    this.txtErrorPhoneHint = txtErrorPhoneHint;
    this.txtPrivacyAgree = txtPrivacyAgree;
    this.txtUserService = txtUserService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, with parent used only for layout params,
    // so bind always gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_register_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterNewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Eighteen lookups run in field order. With btn_register and checkbox found but et_confirmpwd
    // missing, id holds et_confirmpwd's value at the break, the remaining fifteen views are never
    // searched, and the message names only et_confirmpwd.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = rootView.findViewById(R.id.btn_register);
      if (btnRegister == null) {
        break missingId;
      }

      // checkbox and et_phone are resolved through id constants from other id classes than the
      // rest. Each lookup succeeds only if the view in this layout carries exactly that id value.
      id = com.kwad.sdk.R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(com.kwad.sdk.R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_confirmpwd;
      EditText etConfirmpwd = rootView.findViewById(R.id.et_confirmpwd);
      if (etConfirmpwd == null) {
        break missingId;
      }

      id = R.id.et_imgcode;
      EditText etImgcode = rootView.findViewById(R.id.et_imgcode);
      if (etImgcode == null) {
        break missingId;
      }

      id = R.id.et_invitorphone;
      EditText etInvitorphone = rootView.findViewById(R.id.et_invitorphone);
      if (etInvitorphone == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.et_phone;
      EditText etPhone = rootView.findViewById(com.micknow.edu.R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_vefifycode;
      EditText etVefifycode = rootView.findViewById(R.id.et_vefifycode);
      if (etVefifycode == null) {
        break missingId;
      }

      id = R.id.img_imgcode;
      ImageView imgImgcode = rootView.findViewById(R.id.img_imgcode);
      if (imgImgcode == null) {
        break missingId;
      }

      id = R.id.img_pwdstatus;
      ImageView imgPwdstatus = rootView.findViewById(R.id.img_pwdstatus);
      if (imgPwdstatus == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = rootView.findViewById(R.id.ll_input);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.tv_getverifycode;
      // Assigned to a Button, so a view with this id of any other type fails with
      // ClassCastException on this line instead of breaking out to the missing-view error.
      Button tvGetverifycode = rootView.findViewById(R.id.tv_getverifycode);
      if (tvGetverifycode == null) {
        break missingId;
      }

      id = R.id.txt_error_code_hint;
      TextView txtErrorCodeHint = rootView.findViewById(R.id.txt_error_code_hint);
      if (txtErrorCodeHint == null) {
        break missingId;
      }

      id = R.id.txt_error_password_hint_1;
      TextView txtErrorPasswordHint1 = rootView.findViewById(R.id.txt_error_password_hint_1);
      if (txtErrorPasswordHint1 == null) {
        break missingId;
      }

      id = R.id.txt_error_password_hint_2;
      TextView txtErrorPasswordHint2 = rootView.findViewById(R.id.txt_error_password_hint_2);
      if (txtErrorPasswordHint2 == null) {
        break missingId;
      }

      id = R.id.txt_error_phone_hint;
      TextView txtErrorPhoneHint = rootView.findViewById(R.id.txt_error_phone_hint);
      if (txtErrorPhoneHint == null) {
        break missingId;
      }

      id = R.id.txt_privacy_agree;
      TextView txtPrivacyAgree = rootView.findViewById(R.id.txt_privacy_agree);
      if (txtPrivacyAgree == null) {
        break missingId;
      }

      id = R.id.txt_user_service;
      TextView txtUserService = rootView.findViewById(R.id.txt_user_service);
      if (txtUserService == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityRegisterNewBinding((ConstraintLayout) rootView, btnRegister, checkbox,
          etConfirmpwd, etImgcode, etInvitorphone, etPassword, etPhone, etVefifycode, imgImgcode,
          imgPwdstatus, llInput, tvGetverifycode, txtErrorCodeHint, txtErrorPasswordHint1,
          txtErrorPasswordHint2, txtErrorPhoneHint, txtPrivacyAgree, txtUserService);
    }
    // Reached only after a break; the missing view's full resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
