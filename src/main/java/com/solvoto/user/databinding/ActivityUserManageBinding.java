/*
 * Wraps the view tree of R.layout.activity_user_manage and exposes typed references to two status
 * images, four LinearLayout rows and a phone label. The inflate overloads create the tree and pass
 * its root to bind. bind resolves all seven children once and throws a NullPointerException naming
 * the first id it cannot find. The resulting binding only stores these references and returns the
 * root through getRoot.
 */
package com.solvoto.user.databinding;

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

import com.solvoto.user.R;

/**
 * Built only by bind through the private constructor, so each field refers to a view that existed
 * in the bound tree.
 */
public final class ActivityUserManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBindingWxStatus;

  @NonNull
  public final ImageView imgBindingYunStatus;

  @NonNull
  public final LinearLayout llBindingWx;

  @NonNull
  public final LinearLayout llBindingYun;

  @NonNull
  public final LinearLayout llChangePassword;

  @NonNull
  public final LinearLayout llUserPhone;

  @NonNull
  public final TextView tvPhone;

  private ActivityUserManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBindingWxStatus, @NonNull ImageView imgBindingYunStatus,
      @NonNull LinearLayout llBindingWx, @NonNull LinearLayout llBindingYun,
      @NonNull LinearLayout llChangePassword, @NonNull LinearLayout llUserPhone,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.imgBindingWxStatus = imgBindingWxStatus;
    this.imgBindingYunStatus = imgBindingYunStatus;
    this.llBindingWx = llBindingWx;
    this.llBindingYun = llBindingYun;
    this.llChangePassword = llChangePassword;
    this.llUserPhone = llUserPhone;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns the layout root instead of parent. attachToParent
    // then adds that root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserManageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The order of checks decides which id is reported. If ll_binding_wx and tv_phone were both
    // missing, the message would name ll_binding_wx, because it is checked third and tv_phone
    // last.
    missingId: {
      id = R.id.img_binding_wx_status;
      ImageView imgBindingWxStatus = (ImageView) rootView.findViewById(id);
      if (imgBindingWxStatus == null) {
        break missingId;
      }

      id = R.id.img_binding_yun_status;
      ImageView imgBindingYunStatus = (ImageView) rootView.findViewById(id);
      if (imgBindingYunStatus == null) {
        break missingId;
      }

      id = R.id.ll_binding_wx;
      LinearLayout llBindingWx = (LinearLayout) rootView.findViewById(id);
      if (llBindingWx == null) {
        break missingId;
      }

      id = R.id.ll_binding_yun;
      LinearLayout llBindingYun = (LinearLayout) rootView.findViewById(id);
      if (llBindingYun == null) {
        break missingId;
      }

      id = R.id.ll_change_password;
      LinearLayout llChangePassword = (LinearLayout) rootView.findViewById(id);
      if (llChangePassword == null) {
        break missingId;
      }

      id = R.id.ll_user_phone;
      LinearLayout llUserPhone = (LinearLayout) rootView.findViewById(id);
      if (llUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed. The root must be a ConstraintLayout for the cast
      // to hold.
      return new ActivityUserManageBinding((ConstraintLayout) rootView, imgBindingWxStatus,
          imgBindingYunStatus, llBindingWx, llBindingYun, llChangePassword, llUserPhone, tvPhone);
    }
    // id still holds the id that caused the break. getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
