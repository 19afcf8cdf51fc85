/*
 * Binds the layout_empty_2 layout, a LinearLayout root with a required image view and text view,
 * checking both ids in bind before any binding is built.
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

public final class LayoutEmpty2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyLogo;

  @NonNull
  public final TextView tvEmptyHint;

  private LayoutEmpty2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyLogo,
      @NonNull TextView tvEmptyHint) {
    this.rootView = rootView;
    this.ivEmptyLogo = ivEmptyLogo;
    this.tvEmptyHint = tvEmptyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmpty2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmpty2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than by the inflater, so bind always receives the
    // layout root; a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.layout_empty_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmpty2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Checked before tv_empty_hint, so when both are missing only iv_empty_logo is reported.
      id = R.id.iv_empty_logo;
      ImageView ivEmptyLogo = rootView.findViewById(id);
      if (ivEmptyLogo == null) {
        break missingId;
      }

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though both children
      // were found.
      return new LayoutEmpty2Binding((LinearLayout) rootView, ivEmptyLogo, tvEmptyHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
