/*
 * Holds typed, final references to the views of the activity_new_phone layout: two input fields, a
 * clear image, two buttons and two hint texts. Either inflate overload builds the tree and passes
 * its root to bind. bind looks up each view by ID, then constructs the instance. A missing view
 * makes bind throw instead of returning a partly filled binding.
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

public final class ActivityNewPhoneBinding implements ViewBinding {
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
   * Typed as Button, so the element with ID tv_getverifycode must be a Button or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button tvGetverifycode;

  @NonNull
  public final TextView txtErrorCodeHint;

  @NonNull
  public final TextView txtErrorPhoneHint;

  private ActivityNewPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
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
  public static ActivityNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the new root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the layout's root itself, which bind needs. A non-null parent
    // still supplies layout parameters, and the manual addView below does the attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each null lookup exits this block, leaving id set to the ID just tried; with et_code absent,
    // for example, the later lookups for et_phone and the rest are skipped.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNewPhoneBinding((ConstraintLayout) rootView, btnNext, etCode, etPhone,
          imgClearPhone, llInfo, tvGetverifycode, txtErrorCodeHint, txtErrorPhoneHint);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
