/*
 * Binds the common_dialog_loading_progress layout: a ProgressBar and two TextViews under a
 * ConstraintLayout root. It uses the same pb_loading and tv_status ids as the plain loading
 * binding and adds tv_loading_progress. bind looks up all three in order and fails on the first
 * absent one, otherwise building the instance.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class CommonDialogLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoadingProgress;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, after each lookup has succeeded, which is why every field can be marked
   * NonNull.
   */
  private CommonDialogLoadingProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvLoadingProgress,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.tvLoadingProgress = tvLoadingProgress;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation runs without attaching, so the parent only contributes layout parameters. The root
    // is then attached by hand if attachToParent asks for it.
    View root = inflater.inflate(R.layout.common_dialog_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLoadingProgressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      // Reached only when pb_loading was found. A layout lacking tv_loading_progress fails here
      // even if tv_status exists.
      id = R.id.tv_loading_progress;
      TextView tvLoadingProgress = rootView.findViewById(id);
      if (tvLoadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new CommonDialogLoadingProgressBinding((ConstraintLayout) rootView, pbLoading,
          tvLoadingProgress, tvStatus);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know,
    // which would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
