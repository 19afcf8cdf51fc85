/*
 * Binds a swipeable message row from the item_message_praise_comment layout. Its SwipeMenuLayout
 * root holds a ConstraintLayout content area, a circular head image, a seal image, a middle
 * LinearLayout and text views for delete, nickname, time and tip. inflate produces the tree and
 * passes it to bind, which resolves eight children by id and reuses the root as the swipe menu.
 * The holder is built only when every lookup succeeds, so all its fields are non-null.
 */
package com.telnevel.message.databinding;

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

import com.priderex.common.baseview.views.views.CircleImageView;
import com.priderex.common.ui.SwipeMenuLayout;
import com.telnevel.message.R;

public final class ItemMessagePraiseCommentBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout ctlItem;

  @NonNull
  public final CircleImageView imgHeadicon;

  @NonNull
  public final ImageView imgSeal;

  @NonNull
  public final LinearLayout llMiddle;

  /**
   * Holds the same object as rootView; bind assigns it from the root instead of looking it up by
   * id.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  private ItemMessagePraiseCommentBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout ctlItem, @NonNull CircleImageView imgHeadicon,
      @NonNull ImageView imgSeal, @NonNull LinearLayout llMiddle,
      @NonNull SwipeMenuLayout swipeMenu, @NonNull TextView tvDelete,
      @NonNull TextView tvNickname, @NonNull TextView tvTime, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ctlItem = ctlItem;
    this.imgHeadicon = imgHeadicon;
    this.imgSeal = imgSeal;
    this.llMiddle = llMiddle;
    this.swipeMenu = swipeMenu;
    this.tvDelete = tvDelete;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessagePraiseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagePraiseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that a non-null parent contributes only layout parameters. Attaching
    // happens below when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_message_praise_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagePraiseCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ctl_item;
      ConstraintLayout ctlItem = rootView.findViewById(id);
      if (ctlItem == null) {
        break missingId;
      }

      id = R.id.img_headicon;
      // CircleImageView is an imported library class. A view with this id that is not a
      // CircleImageView causes a ClassCastException on assignment instead of a missing-view error.
      CircleImageView imgHeadicon = rootView.findViewById(id);
      if (imgHeadicon == null) {
        break missingId;
      }

      id = R.id.img_seal;
      ImageView imgSeal = rootView.findViewById(id);
      if (imgSeal == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = rootView.findViewById(id);
      if (llMiddle == null) {
        break missingId;
      }

      // The root is cast here, between ll_middle and tv_delete. A wrong root type therefore
      // surfaces as ClassCastException only after the first four children were found.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemMessagePraiseCommentBinding((SwipeMenuLayout) rootView, ctlItem, imgHeadicon,
          imgSeal, llMiddle, swipeMenu, tvDelete, tvNickname, tvTime, tvTip);
    }
    // The name printed is the first id whose lookup returned null, carried out of the block in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
