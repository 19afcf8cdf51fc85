/*
 * Keeps direct references to four views of the common_dialog_video_series_list layout: a close
 * image, a RecyclerView, a SmartRefreshLayout and a series-name text. Either inflate overload
 * builds the view tree and passes it to bind. bind can also be called on its own for a tree
 * inflated elsewhere; it looks up each view by id and throws as soon as one is absent. Once built,
 * every field is final and non-null, so callers read the views directly instead of searching
 * again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class CommonDialogVideoSeriesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rcyBase;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvSeriesName;

  private CommonDialogVideoSeriesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClose, @NonNull RecyclerView rcyBase,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvSeriesName) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rcyBase = rcyBase;
    this.refreshLayout = refreshLayout;
    this.tvSeriesName = tvSeriesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogVideoSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogVideoSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters while the flag
    // alone decides attachment. A true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.common_dialog_video_series_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogVideoSeriesListBinding bind(@NonNull View rootView) {
    // On the first view not found, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rcy_base;
      RecyclerView rcyBase = rootView.findViewById(id);
      if (rcyBase == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView tvSeriesName = rootView.findViewById(id);
      if (tvSeriesName == null) {
        break missingId;
      }

      return new CommonDialogVideoSeriesListBinding((ConstraintLayout) rootView, imgClose, rcyBase,
          refreshLayout, tvSeriesName);
    }
    // Turns the int id back into its package:type/name resource string, so a failed first lookup
    // yields a message ending in id/img_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
