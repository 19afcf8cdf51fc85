/*
 * Gives typed access to the seven child views of the common_dialog_sexchoose layout. There is one
 * LinearLayout, ImageView and TextView each for the famale and male entries, plus a confirm
 * TextView. inflate builds the tree and passes the root to bind. bind checks every id in a fixed
 * order and returns a new instance holding all of them, or throws naming the first one missing.
 * Fields are final and each refers to a view inside getRoot().
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class CommonDialogSexchooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSexFamale;

  @NonNull
  public final ImageView imgSexMale;

  @NonNull
  public final LinearLayout llSexFamale;

  @NonNull
  public final LinearLayout llSexMale;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSexFamale;

  @NonNull
  public final TextView tvSexMale;

  /**
   * The constructor is private and reached only from bind, so every reference stored here has
   * already been null-checked.
   */
  private CommonDialogSexchooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSexFamale, @NonNull ImageView imgSexMale,
      @NonNull LinearLayout llSexFamale, @NonNull LinearLayout llSexMale,
      @NonNull TextView tvConfirm, @NonNull TextView tvSexFamale, @NonNull TextView tvSexMale) {
    this.rootView = rootView;
    this.imgSexFamale = imgSexFamale;
    this.imgSexMale = imgSexMale;
    this.llSexFamale = llSexFamale;
    this.llSexMale = llSexMale;
    this.tvConfirm = tvConfirm;
    this.tvSexFamale = tvSexFamale;
    this.tvSexMale = tvSexMale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSexchooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSexchooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_sexchoose, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. The caller must then pass a non-null parent, or
      // addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSexchooseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // The famale and male views are checked before tv_confirm. A layout lacking both
      // img_sex_famale and tv_confirm therefore reports img_sex_famale.
      id = R.id.img_sex_famale;
      ImageView imgSexFamale = rootView.findViewById(id);
      if (imgSexFamale == null) {
        break missingId;
      }

      id = R.id.img_sex_male;
      ImageView imgSexMale = rootView.findViewById(id);
      if (imgSexMale == null) {
        break missingId;
      }

      id = R.id.ll_sex_famale;
      LinearLayout llSexFamale = rootView.findViewById(id);
      if (llSexFamale == null) {
        break missingId;
      }

      id = R.id.ll_sex_male;
      LinearLayout llSexMale = rootView.findViewById(id);
      if (llSexMale == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_sex_famale;
      TextView tvSexFamale = rootView.findViewById(id);
      if (tvSexFamale == null) {
        break missingId;
      }

      id = R.id.tv_sex_male;
      TextView tvSexMale = rootView.findViewById(id);
      if (tvSexMale == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed. A root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new CommonDialogSexchooseBinding((ConstraintLayout) rootView, imgSexFamale, imgSexMale,
          llSexFamale, llSexMale, tvConfirm, tvSexFamale, tvSexMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
