package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

/**
 * The type Toast view binding.
 */
public final class ToastViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDuihao;

  @NonNull
  public final TextView tvFetchmount;

  /**
   * Private; reached only through bind with both child views present.
   */
  private ToastViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDuihao,
      @NonNull TextView tvFetchmount) {
    this.rootView = rootView;
    this.imgDuihao = imgDuihao;
    this.tvFetchmount = tvFetchmount;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate toast view binding.
   *
   * @param inflater the inflater
   * @return the toast view binding
   */
  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate toast view binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the toast view binding
   */
  @NonNull
  public static ToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's root; parent only lends layout params.
    View root = inflater.inflate(R.layout.toast_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind toast view binding.
   *
   * @param rootView the root view
   * @return the toast view binding
   */
  @NonNull
  public static ToastViewBinding bind(@NonNull View rootView) {
    int id;
    // imgDuihao is checked before tvFetchmount; if both are absent the message names only the
    // image.
    missingId: {
      id = R.id.img_duihao;
      ImageView imgDuihao = rootView.findViewById(id);
      if (imgDuihao == null) {
        break missingId;
      }

      id = R.id.tv_fetchmount;
      TextView tvFetchmount = rootView.findViewById(id);
      if (tvFetchmount == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new ToastViewBinding((ConstraintLayout) rootView, imgDuihao, tvFetchmount);
    }
    // Resource name of the id left by the break, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
