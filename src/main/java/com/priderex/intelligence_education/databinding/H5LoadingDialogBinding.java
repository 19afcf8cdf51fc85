/*
 * Wraps the loading dialog layout, whose only bound view is its LinearLayout root. Because bind
 * has no child lookups, it can fail only on a null root or a root of another type.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class H5LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private H5LoadingDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.h5_loading_dialog, parent, false);
    // parent must not be null when attachToParent is true, or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5LoadingDialogBinding bind(@NonNull View rootView) {
    // With no findViewById calls to fail first, this explicit check is what turns a null root into
    // an error; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than LinearLayout throws ClassCastException here.
    return new H5LoadingDialogBinding((LinearLayout) rootView);
  }
}
