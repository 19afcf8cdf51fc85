/*
 * Exposes the views of the layout_dilog_box_h layout as final fields filled once by bind, which
 * both inflate overloads call after inflating. bind checks seven ids in a fixed order and stops at
 * the first absent one. A returned binding therefore always has every field set, and callers never
 * need null checks.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;
import com.priderex.common.baseview.views.BoxInView;

public final class LayoutDilogBoxHBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoxInView box1;

  @NonNull
  public final BoxInView box2;

  @NonNull
  public final BoxInView box3;

  @NonNull
  public final BoxInView box4;

  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private LayoutDilogBoxHBinding(@NonNull ConstraintLayout rootView, @NonNull BoxInView box1,
      @NonNull BoxInView box2, @NonNull BoxInView box3, @NonNull BoxInView box4,
      @NonNull ConstraintLayout ctlRoot, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.box4 = box4;
    this.ctlRoot = ctlRoot;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDilogBoxHBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDilogBoxHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below so that bind
    // gets the inflated root.
    View root = inflater.inflate(R.layout.layout_dilog_box_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDilogBoxHBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both box2 and tv_title are absent, id still
      // equals box2 when the block is left, so only box2 is named.
      id = R.id.box1;
      BoxInView box1 = rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      BoxInView box2 = rootView.findViewById(id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box3;
      BoxInView box3 = rootView.findViewById(id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.box4;
      BoxInView box4 = rootView.findViewById(id);
      if (box4 == null) {
        break missingId;
      }

      id = R.id.ctl_root;
      ConstraintLayout ctlRoot = rootView.findViewById(id);
      if (ctlRoot == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout, even when every id was found.
      return new LayoutDilogBoxHBinding((ConstraintLayout) rootView, box1, box2, box3, box4,
          ctlRoot, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
