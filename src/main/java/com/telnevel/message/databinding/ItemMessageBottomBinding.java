/*
 * Binds a swipeable message row whose root is a SwipeMenuLayout. It wraps a ConstraintLayout
 * content area, an icon, a delete text and four text views for info, number, time and title.
 * inflate creates the tree from the item_message_bottom layout and hands it to bind, which checks
 * seven children by id before any holder exists. The content area and the delete text are exposed
 * as separate fields alongside the root, which getRoot returns as SwipeMenuLayout rather than as a
 * plain View.
 */
package com.telnevel.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.ui.SwipeMenuLayout;
import com.telnevel.message.R;

public final class ItemMessageBottomBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout ctlItem;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMessageBottomBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout ctlItem, @NonNull ImageView imgIcon, @NonNull TextView tvDelete,
      @NonNull TextView tvInfo, @NonNull TextView tvNum, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlItem = ctlItem;
    this.imgIcon = imgIcon;
    this.tvDelete = tvDelete;
    this.tvInfo = tvInfo;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the same path serves both cases. Adding to parent afterwards
    // keeps inflation and binding separate steps.
    View root = inflater.inflate(R.layout.item_message_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The seven lookups run in a fixed order and the first null one breaks out. A layout missing
    // both tv_num and tv_time therefore reports only tv_num.
    missingId: {
      id = R.id.ctl_item;
      ConstraintLayout ctlItem = rootView.findViewById(id);
      if (ctlItem == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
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

      // The root cast to SwipeMenuLayout is unchecked. A root of a different class fails here with
      // ClassCastException, after all the id lookups have passed.
      return new ItemMessageBottomBinding((SwipeMenuLayout) rootView, ctlItem, imgIcon, tvDelete,
          tvInfo, tvNum, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
