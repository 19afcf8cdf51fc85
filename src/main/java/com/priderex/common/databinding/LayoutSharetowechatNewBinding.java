/*
 * Wraps layout_sharetowechat_new, a LinearLayout root holding two ImageViews, two LinearLayouts
 * and a TextView. inflate hands the new tree to bind, which looks up the five IDs in order, stops
 * at the first absent one and throws with its resource name, and otherwise builds a binding with
 * every field set.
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

public final class LayoutSharetowechatNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgWechatChat;

  @NonNull
  public final ImageView imgWechatCircle;

  /**
   * Looked up from the root independently of imgWechatChat, so bind does not require the image to
   * sit inside this layout.
   */
  @NonNull
  public final LinearLayout llWechatChat;

  @NonNull
  public final LinearLayout llWechatCircle;

  @NonNull
  public final TextView tvCancle;

  private LayoutSharetowechatNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgWechatChat, @NonNull ImageView imgWechatCircle,
      @NonNull LinearLayout llWechatChat, @NonNull LinearLayout llWechatCircle,
      @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.imgWechatChat = imgWechatChat;
    this.imgWechatCircle = imgWechatCircle;
    this.llWechatChat = llWechatChat;
    this.llWechatCircle = llWechatCircle;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharetowechatNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharetowechatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent only provides the root's layout params.
    View root = inflater.inflate(R.layout.layout_sharetowechat_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharetowechatNewBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.img_wechat_chat;
      ImageView imgWechatChat = rootView.findViewById(id);
      if (imgWechatChat == null) {
        break missingId;
      }

      id = R.id.img_wechat_circle;
      ImageView imgWechatCircle = rootView.findViewById(id);
      if (imgWechatCircle == null) {
        break missingId;
      }

      // id is overwritten before each search; if both images exist but ll_wechat_chat does not,
      // the thrown message carries the resource name of R.id.ll_wechat_chat.
      id = R.id.ll_wechat_chat;
      LinearLayout llWechatChat = rootView.findViewById(id);
      if (llWechatChat == null) {
        break missingId;
      }

      id = R.id.ll_wechat_circle;
      LinearLayout llWechatCircle = rootView.findViewById(id);
      if (llWechatCircle == null) {
        break missingId;
      }

      // The last lookup, so passing this check means all five views were found.
      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every lookup and then fails here with
      // ClassCastException.
      return new LayoutSharetowechatNewBinding((LinearLayout) rootView, imgWechatChat,
          imgWechatCircle, llWechatChat, llWechatCircle, tvCancle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
