/*
 * Wraps the activity_verify_account layout so callers reach its eight child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind, which resolves every id against the root and only then calls the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. Because construction
 * happens only after every lookup succeeds, each public field is non-null for the life of the
 * object.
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

public final class ActivityVerifyAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree. The cast in bind means the layout's top element must be a
   * ConstraintLayout.
   */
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
   * Declared as Button, so the view with id tv_getverifycode must be a Button or a subclass; any
   * other type fails with ClassCastException in bind.
   */
  @NonNull
  public final Button tvGetverifycode;

  @NonNull
  public final TextView txtErrorCodeHint;

  @NonNull
  public final TextView txtErrorPhoneHint;

  private ActivityVerifyAccountBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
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

  /**
   * Returns the root given at construction. The narrowed return type lets callers use
   * ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root is created unattached, and with no container
   * the inflater has nothing to build layout params from.
   */
  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot always false so the returned view is the layout's own root, then
   * adds it to parent only when asked. parent is still passed so the inflater can create layout
   * params that suit it. A null parent with attachToParent true throws NullPointerException at
   * addView.
   */
  @NonNull
  public static ActivityVerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in a fixed order and stops at the first one not found. For example, if btn_next
   * resolves but et_code does not, id still holds R.id.et_code when the block is left, so the
   * message names et_code.
   */
  @NonNull
  public static ActivityVerifyAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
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

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityVerifyAccountBinding((ConstraintLayout) rootView, btnNext, etCode, etPhone,
          imgClearPhone, llInfo, tvGetverifycode, txtErrorCodeHint, txtErrorPhoneHint);
    }
    // getResourceName returns the package, type and entry, such as com.solvoto.user:id/et_code, so
    // the error points at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
