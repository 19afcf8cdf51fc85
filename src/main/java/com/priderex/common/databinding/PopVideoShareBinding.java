/*
 * Holds the views of the pop_video_share layout: a ConstraintLayout root and three ImageViews.
 * inflate builds the tree and passes it to bind. bind fetches img_wechat_chat, img_wechat_collect
 * and img_wechat_timeline by ID. If any of them is missing, the lookups stop and a
 * NullPointerException reports that ID's resource name.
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

public final class PopVideoShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgWechatChat;

  @NonNull
  public final ImageView imgWechatCollect;

  @NonNull
  public final ImageView imgWechatTimeline;

  private PopVideoShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgWechatChat, @NonNull ImageView imgWechatCollect,
      @NonNull ImageView imgWechatTimeline) {
    this.rootView = rootView;
    this.imgWechatChat = imgWechatChat;
    this.imgWechatCollect = imgWechatCollect;
    this.imgWechatTimeline = imgWechatTimeline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVideoShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVideoShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is done by the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_video_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVideoShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit for failure: each null lookup breaks out with id still
    // set to the ID that failed.
    missingId: {
      id = R.id.img_wechat_chat;
      ImageView imgWechatChat = rootView.findViewById(id);
      if (imgWechatChat == null) {
        break missingId;
      }

      id = R.id.img_wechat_collect;
      ImageView imgWechatCollect = rootView.findViewById(id);
      if (imgWechatCollect == null) {
        break missingId;
      }

      id = R.id.img_wechat_timeline;
      ImageView imgWechatTimeline = rootView.findViewById(id);
      if (imgWechatTimeline == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's root is not a
      // ConstraintLayout. It runs only after all three lookups succeed.
      return new PopVideoShareBinding((ConstraintLayout) rootView, imgWechatChat, imgWechatCollect,
          imgWechatTimeline);
    }
    // For example, if img_wechat_chat and img_wechat_collect are found but img_wechat_timeline is
    // not, id holds img_wechat_timeline, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
