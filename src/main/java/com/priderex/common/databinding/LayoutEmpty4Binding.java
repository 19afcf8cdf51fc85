/*
 * Binds the views of layout_empty_4. inflate builds the tree and hands its root to bind. bind
 * looks up the logo image and the hint text by id and keeps the root itself as llRoot. Callers
 * read the final public fields or getRoot afterwards.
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

public final class LayoutEmpty4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyLogo;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvEmptyHint;

  private LayoutEmpty4Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyLogo,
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
  public static LayoutEmpty4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmpty4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and addView attaches the view afterwards, so
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_empty_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmpty4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so on a break id names the first missing view. If
    // iv_empty_logo is absent, the second lookup never runs and the message names iv_empty_logo.
    missingId: {
      id = R.id.iv_empty_logo;
      ImageView ivEmptyLogo = rootView.findViewById(id);
      if (ivEmptyLogo == null) {
        break missingId;
      }

      // llRoot is the root cast rather than a child lookup, so it is the same object as rootView.
      // A root of another class throws ClassCastException instead of the missing-view error.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_empty_hint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      return new LayoutEmpty4Binding((LinearLayout) rootView, ivEmptyLogo, llRoot, tvEmptyHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
