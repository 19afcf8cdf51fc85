/*
 * Binds the empty-state layout: a logo image, a hint text and the LinearLayout root, which getRoot
 * returns and which is also published as llRoot. inflate creates the tree and bind checks its
 * children. If the logo or the hint is missing, bind throws an exception naming that ID and no
 * wrapper is returned.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyLogo;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvEmptyHint;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyLogo,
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
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added here only on request, which keeps the
    // value passed to bind equal to the layout root.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_empty_logo;
      ImageView ivEmptyLogo = rootView.findViewById(id);
      if (ivEmptyLogo == null) {
        break missingId;
      }

      // No lookup happens here. The cast throws ClassCastException if the view given to bind is
      // not a LinearLayout, and that happens after the logo check but before the hint check.
      LinearLayout llRoot = (LinearLayout) rootView;

      // findViewById matches by value, so this com.solvoto.book.R constant must equal the layout's
      // ID.
      id = com.solvoto.book.R.id.tv_empty_hint;
      TextView tvEmptyHint = rootView.findViewById(id);
      if (tvEmptyHint == null) {
        break missingId;
      }

      return new LayoutEmptyBinding((LinearLayout) rootView, ivEmptyLogo, llRoot, tvEmptyHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
