/*
 * Binds a swipeable live-message row whose SwipeMenuLayout root contains a LinearLayout content
 * area plus delete, time, title and to-details text views. inflate builds the item_message_live
 * tree, and bind resolves its children by id, failing on the first absent one. Besides getRoot,
 * the root is exposed again through the swipeMenu field, and both refer to the same object.
 */
package com.telnevel.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.ui.SwipeMenuLayout;
import com.telnevel.message.R;

public final class ItemMessageLiveBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final LinearLayout ctlItem;

  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodetails;

  private ItemMessageLiveBinding(@NonNull SwipeMenuLayout rootView, @NonNull LinearLayout ctlItem,
      @NonNull SwipeMenuLayout swipeMenu, @NonNull TextView tvDelete, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTodetails) {
    this.rootView = rootView;
    this.ctlItem = ctlItem;
    this.swipeMenu = swipeMenu;
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTodetails = tvTodetails;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters at this point; the addView below is the only place
    // the root is attached.
    View root = inflater.inflate(R.layout.item_message_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ctl_item;
      LinearLayout ctlItem = rootView.findViewById(id);
      if (ctlItem == null) {
        break missingId;
      }

      // swipeMenu is the root itself, so no id lookup is made and it can never be the missing
      // view. The cast throws ClassCastException if the root is not a SwipeMenuLayout, before
      // tv_delete is searched.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_todetails is the last lookup, so it is reported only when every earlier id was found.
      id = R.id.tv_todetails;
      TextView tvTodetails = rootView.findViewById(id);
      if (tvTodetails == null) {
        break missingId;
      }

      return new ItemMessageLiveBinding((SwipeMenuLayout) rootView, ctlItem, swipeMenu, tvDelete,
          tvTime, tvTitle, tvTodetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
