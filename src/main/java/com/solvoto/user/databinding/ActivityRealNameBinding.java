/*
 * Binds the views of the activity_real_name layout, two input fields, a clear image, a commit
 * button and two hint texts, to final, typed fields. Both inflate overloads produce the tree and
 * pass its root to bind. bind finds every child by ID before calling the private constructor. An
 * instance therefore always has every field set, and a layout missing any of these IDs fails at
 * bind time.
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

public final class ActivityRealNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Filled from R.id.et_IDcard; resource IDs are case-sensitive, so the layout's ID must match
   * that mixed case exactly.
   */
  @NonNull
  public final EditText etIDcard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgClearPhone;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView txtErrorIdcardHint;

  @NonNull
  public final TextView txtErrorNameHint;

  private ActivityRealNameBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText etIDcard, @NonNull EditText etName, @NonNull ImageView imgClearPhone,
      @NonNull LinearLayout llInfo, @NonNull TextView txtErrorIdcardHint,
      @NonNull TextView txtErrorNameHint) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etIDcard = etIDcard;
    this.etName = etName;
    this.imgClearPhone = imgClearPhone;
    this.llInfo = llInfo;
    this.txtErrorIdcardHint = txtErrorIdcardHint;
    this.txtErrorNameHint = txtErrorNameHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's root, which bind casts to
    // ConstraintLayout. Attaching is done by the addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup leaves the block with id still set to that view's ID; the seven lookups run
    // in order, so only the first absent view is reported.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.et_IDcard;
      EditText etIDcard = rootView.findViewById(id);
      if (etIDcard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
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

      id = R.id.txt_error_idcard_hint;
      TextView txtErrorIdcardHint = rootView.findViewById(id);
      if (txtErrorIdcardHint == null) {
        break missingId;
      }

      id = R.id.txt_error_name_hint;
      TextView txtErrorNameHint = rootView.findViewById(id);
      if (txtErrorNameHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even though every child was found.
      return new ActivityRealNameBinding((ConstraintLayout) rootView, btnCommit, etIDcard, etName,
          imgClearPhone, llInfo, txtErrorIdcardHint, txtErrorNameHint);
    }
    // Reached only through a break; the numeric id is converted to its resource name so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
