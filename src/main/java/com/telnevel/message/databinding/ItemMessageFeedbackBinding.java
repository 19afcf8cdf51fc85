/*
 * Binds a swipeable feedback message row: a SwipeMenuLayout root with a LinearLayout content area
 * and text views for delete, time, tips and title. Inflation goes through the
 * item_message_feedback resource and ends in bind. bind locates five children by id and constructs
 * the holder only when all are present. A tree inflated elsewhere can be wrapped by calling bind
 * directly.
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

public final class ItemMessageFeedbackBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * The id ctl_item is shared with other row layouts in this package but is a LinearLayout here.
   * The declared type therefore depends on which binding class wraps the tree.
   */
  @NonNull
  public final LinearLayout ctlItem;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ItemMessageFeedbackBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull LinearLayout ctlItem, @NonNull TextView tvDelete, @NonNull TextView tvTime,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlItem = ctlItem;
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by an explicit addView after inflation; a true value with a null
    // parent fails on that call.
    View root = inflater.inflate(R.layout.item_message_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ctl_item;
      LinearLayout ctlItem = rootView.findViewById(id);
      if (ctlItem == null) {
        break missingId;
      }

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

      // Reached only after all five lookups succeed. The root is cast rather than looked up, so it
      // must be a SwipeMenuLayout.
      return new ItemMessageFeedbackBinding((SwipeMenuLayout) rootView, ctlItem, tvDelete, tvTime,
          tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
