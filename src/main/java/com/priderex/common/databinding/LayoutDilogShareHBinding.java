/*
 * Maps the layout_dilog_share_h layout to a ConstraintLayout root and three typed children.
 * inflate builds the tree and passes it to bind, which fails with NullPointerException unless
 * every child id is present.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class LayoutDilogShareHBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final ImageView imgShareQuan;

  @NonNull
  public final ImageView imgShareWechat;

  private LayoutDilogShareHBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRoot, @NonNull ImageView imgShareQuan,
      @NonNull ImageView imgShareWechat) {
    this.rootView = rootView;
    this.ctlRoot = ctlRoot;
    this.imgShareQuan = imgShareQuan;
    this.imgShareWechat = imgShareWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDilogShareHBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root keeps no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDilogShareHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attachToParent false still matters: it lets the inflater build layout
    // params for the root.
    View root = inflater.inflate(R.layout.layout_dilog_share_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDilogShareHBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // findViewById also matches the root itself if the root carries this id, and returns the
      // first match found in the tree.
      id = R.id.ctl_root;
      ConstraintLayout ctlRoot = rootView.findViewById(id);
      if (ctlRoot == null) {
        break missingId;
      }

      id = R.id.img_share_quan;
      ImageView imgShareQuan = rootView.findViewById(id);
      if (imgShareQuan == null) {
        break missingId;
      }

      id = R.id.img_share_wechat;
      ImageView imgShareWechat = rootView.findViewById(id);
      if (imgShareWechat == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; the cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new LayoutDilogShareHBinding((ConstraintLayout) rootView, ctlRoot, imgShareQuan,
          imgShareWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
