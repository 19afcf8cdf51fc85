/*
 * Holds the views of the layout_dilog_share_h5 layout in final fields. Both inflate overloads
 * inflate the layout and call bind, which can also wrap a view inflated elsewhere. bind looks up
 * six ids in order and throws naming the first one absent, so each field of a returned binding
 * refers to a view found in the tree.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class LayoutDilogShareH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlContainer;

  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final ImageView imgShareQuanV;

  @NonNull
  public final ImageView imgShareWechatV;

  @NonNull
  public final TextView tvQuan;

  @NonNull
  public final TextView tvWechat;

  private LayoutDilogShareH5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlContainer, @NonNull ConstraintLayout ctlRoot,
      @NonNull ImageView imgShareQuanV, @NonNull ImageView imgShareWechatV, @NonNull TextView tvQuan,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.ctlContainer = ctlContainer;
    this.ctlRoot = ctlRoot;
    this.imgShareQuanV = imgShareQuanV;
    this.imgShareWechatV = imgShareWechatV;
    this.tvQuan = tvQuan;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDilogShareH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached and no layout params
    // come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDilogShareH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned view is the layout root that bind
    // expects; with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.layout_dilog_share_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDilogShareH5Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in field order, so with ctl_container present but tv_quan and tv_wechat both
      // missing, the exception names tv_quan.
      id = R.id.ctl_container;
      ConstraintLayout ctlContainer = rootView.findViewById(id);
      if (ctlContainer == null) {
        break missingId;
      }

      id = R.id.ctl_root;
      ConstraintLayout ctlRoot = rootView.findViewById(id);
      if (ctlRoot == null) {
        break missingId;
      }

      id = R.id.img_share_quan_v;
      ImageView imgShareQuanV = rootView.findViewById(id);
      if (imgShareQuanV == null) {
        break missingId;
      }

      id = R.id.img_share_wechat_v;
      ImageView imgShareWechatV = rootView.findViewById(id);
      if (imgShareWechatV == null) {
        break missingId;
      }

      id = R.id.tv_quan;
      TextView tvQuan = rootView.findViewById(id);
      if (tvQuan == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so it is the view handed to bind; ClassCastException
      // follows if that view is not a ConstraintLayout.
      return new LayoutDilogShareH5Binding((ConstraintLayout) rootView, ctlContainer, ctlRoot,
          imgShareQuanV, imgShareWechatV, tvQuan, tvWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
