/*
 * Wraps the message-list layout, whose root is a ConstraintLayout, and holds direct references to
 * its RecyclerView and SmartRefreshLayout so callers avoid repeated view lookups. Both inflate
 * overloads inflate the layout resource and then hand the root to bind, which resolves each child
 * by id once and builds the immutable holder. Callers either inflate a fresh tree or call bind on
 * a tree inflated elsewhere. Either way, a missing child stops construction with an exception
 * naming its id.
 */
package com.telnevel.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnevel.message.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMsgListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMsgListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcy,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rcy = rcy;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only for layout parameters. Attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rcy;
      RecyclerView rcy = rootView.findViewById(id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityMsgListBinding((ConstraintLayout) rootView, rcy, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
