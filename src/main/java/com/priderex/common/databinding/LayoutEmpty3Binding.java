/*
 * Binds the views of layout_empty_3. inflate builds the view tree and passes its root to bind.
 * bind finds the logo image and the hint text by id and keeps the root itself as llRoot. Callers
 * then use the final public fields or getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class LayoutEmpty3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyLogo;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvEmptyHint;

  private LayoutEmpty3Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyLogo,
      @NonNull LinearLayout llRoot, @NonNull TextView tvEmptyHint) {
    this.rootView = rootView;
    this.ivEmptyLogo = ivEmptyLogo;
    this.llRoot = llRoot;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmpty3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmpty3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmpty3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found. With the
    // logo present but tv_empty_hint absent, the message ends with the resource name of
    // tv_empty_hint.
    missingId: {
      id = R.id.iv_empty_logo;
      ImageView ivEmptyLogo = rootView.findViewById(id);
      if (ivEmptyLogo == null) {
        break missingId;
      }

      // No lookup is made here: llRoot is the root, so rootView and llRoot hold one object, and a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      return new LayoutEmpty3Binding((LinearLayout) rootView, ivEmptyLogo, llRoot, tvEmptyHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
