/*
 * Binds the activity_change_phone layout, which has two EditText inputs, two Buttons, a clear
 * icon, an info container and two error-hint texts under a ConstraintLayout root. The inflate
 * overloads create that tree and pass it to bind. bind resolves the eight children by ID in a
 * fixed order and builds the binding through the private constructor, or throws naming the first
 * ID it could not find. Every field is final, so a binding refers to one inflated tree for its
 * whole life.
 */
package com.solvoto.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvoto.user.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imgClearPhone;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Typed as Button, so bind assigns the tv_getverifycode view to this type and the layout element
   * must be a Button or a subclass of it.
   */
  @NonNull
  public final Button tvGetverifycode;

  @NonNull
  public final TextView txtErrorCodeHint;

  @NonNull
  public final TextView txtErrorPhoneHint;

  /**
   * Private, so instances come only from bind; the parameter order follows the field order.
   */
  private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView imgClearPhone,
      @NonNull LinearLayout llInfo, @NonNull Button tvGetverifycode,
      @NonNull TextView txtErrorCodeHint, @NonNull TextView txtErrorPhoneHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.imgClearPhone = imgClearPhone;
    this.llInfo = llInfo;
    this.tvGetverifycode = tvGetverifycode;
    this.txtErrorCodeHint = txtErrorCodeHint;
    this.txtErrorPhoneHint = txtErrorPhoneHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; with a parent, its
    // LayoutParams type is still applied to that root.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block stands in for eight nested ifs: every failed check jumps to the code after
    // the block, where id still holds the ID just searched.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.img_clear_phone;
      ImageView imgClearPhone = rootView.findViewById(id);
      if (imgClearPhone == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      // A wrong element type here surfaces as a ClassCastException on assignment, not as the
      // missing-view exception.
      id = R.id.tv_getverifycode;
      Button tvGetverifycode = rootView.findViewById(id);
      if (tvGetverifycode == null) {
        break missingId;
      }

      id = R.id.txt_error_code_hint;
      TextView txtErrorCodeHint = rootView.findViewById(id);
      if (txtErrorCodeHint == null) {
        break missingId;
      }

      id = R.id.txt_error_phone_hint;
      TextView txtErrorPhoneHint = rootView.findViewById(id);
      if (txtErrorPhoneHint == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ActivityChangePhoneBinding((ConstraintLayout) rootView, btnNext, etCode, etPhone,
          imgClearPhone, llInfo, tvGetverifycode, txtErrorCodeHint, txtErrorPhoneHint);
    }
    // Example: a layout lacking et_phone fails the third check, so the message names et_phone even
    // if views later in the order are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
