/*
 * Binds the activity_sys_maintenance resource: a ConstraintLayout root plus one ImageView and one
 * TextView, both required. inflate creates and optionally attaches the tree, then bind resolves
 * both children by ID and throws naming the first one missing.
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
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class ActivitySysMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBottom;

  @NonNull
  public final TextView tvSysMaintenanceContent;

  private ActivitySysMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBottom, @NonNull TextView tvSysMaintenanceContent) {
    this.rootView = rootView;
    this.imgBottom = imgBottom;
    this.tvSysMaintenanceContent = tvSysMaintenanceContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the inflated root, not parent, is what bind
    // receives; parent only lends layout parameters.
    View root = inflater.inflate(R.layout.activity_sys_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress: if img_bottom is found but tv_sys_maintenance_content is
    // not, the break happens with id equal to the second ID.
    missingId: {
      id = R.id.img_bottom;
      ImageView imgBottom = rootView.findViewById(id);
      if (imgBottom == null) {
        break missingId;
      }

      id = R.id.tv_sys_maintenance_content;
      TextView tvSysMaintenanceContent = rootView.findViewById(id);
      if (tvSysMaintenanceContent == null) {
        break missingId;
      }

      return new ActivitySysMaintenanceBinding((ConstraintLayout) rootView, imgBottom,
          tvSysMaintenanceContent);
    }
    // The resource name of the missing ID goes into the NullPointerException message; this is the
    // only failure path for a missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
