/*
 * Binds the activity_list_withtips layout: its ConstraintLayout root, which is also exposed as
 * ctlBg, plus a RecyclerView, a SmartRefreshLayout and a TextView. inflate creates the tree and
 * passes the root to bind. bind searches the three IDs in order and either returns a binding with
 * every field set or throws a NullPointerException naming the first ID not found.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityListWithtipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as getRoot(), because bind assigns it from the root view instead of
   * searching for an ID.
   */
  @NonNull
  public final ConstraintLayout ctlBg;

  @NonNull
  public final RecyclerView rcyBase;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMybc;

  private ActivityListWithtipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlBg, @NonNull RecyclerView rcyBase,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvMybc) {
    this.rootView = rootView;
    this.ctlBg = ctlBg;
    this.rcyBase = rcyBase;
    this.refreshLayout = refreshLayout;
    this.tvMybc = tvMybc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListWithtipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListWithtipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent. Attaching
    // is done below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_list_withtips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListWithtipsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      ConstraintLayout ctlBg = (ConstraintLayout) rootView;

      id = R.id.rcy_base;
      RecyclerView rcyBase = rootView.findViewById(id);
      if (rcyBase == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Checked last, so tv_mybc is reported only when rcy_base and refreshLayout were both found.
      id = R.id.tv_mybc;
      TextView tvMybc = rootView.findViewById(id);
      if (tvMybc == null) {
        break missingId;
      }

      return new ActivityListWithtipsBinding((ConstraintLayout) rootView, ctlBg, rcyBase,
          refreshLayout, tvMybc);
    }
    // getResourceName yields the full package, type and entry name for the message. It throws
    // Resources.NotFoundException itself if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
