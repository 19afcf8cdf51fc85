/*
 * Binds the task list item layout, whose root is a LinearLayout, to five typed view fields. The
 * inflate methods build the view and then pass it to bind. Bind looks up each child by ID, builds
 * the object once all are found, and otherwise throws an error that names the first missing ID.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

/**
 * The type Task item layout binding.
 */
public final class TaskItemLayoutBinding implements ViewBinding {
  /**
   * Root type for this item is LinearLayout, which is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTaskStatus;

  @NonNull
  public final ImageView imgTaskType;

  @NonNull
  public final TextView txtTaskAic;

  @NonNull
  public final TextView txtTaskName;

  @NonNull
  public final TextView txtTaskProgress;

  /**
   * Reached only from bind, after every child lookup has returned a non-null view.
   */
  private TaskItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTaskStatus,
      @NonNull ImageView imgTaskType, @NonNull TextView txtTaskAic, @NonNull TextView txtTaskName,
      @NonNull TextView txtTaskProgress) {
    this.rootView = rootView;
    this.imgTaskStatus = imgTaskStatus;
    this.imgTaskType = imgTaskType;
    this.txtTaskAic = txtTaskAic;
    this.txtTaskName = txtTaskName;
    this.txtTaskProgress = txtTaskProgress;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate task item layout binding.
   *
   * @param inflater the inflater
   * @return the task item layout binding
   */
  @NonNull
  public static TaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate task item layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the task item layout binding
   */
  @NonNull
  public static TaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, since attaching is left to the check below.
    View root = inflater.inflate(R.layout.task_item_layout, parent, false);
    if (attachToParent) {
      // This runs only when asked, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind task item layout binding.
   *
   * @param rootView the root view
   * @return the task item layout binding
   */
  @NonNull
  public static TaskItemLayoutBinding bind(@NonNull View rootView) {
    // This holds the last ID tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.img_task_status;
      ImageView imgTaskStatus = rootView.findViewById(id);
      if (imgTaskStatus == null) {
        break missingId;
      }

      id = R.id.img_task_type;
      ImageView imgTaskType = rootView.findViewById(id);
      if (imgTaskType == null) {
        break missingId;
      }

      id = R.id.txt_task_aic;
      TextView txtTaskAic = rootView.findViewById(id);
      if (txtTaskAic == null) {
        break missingId;
      }

      id = R.id.txt_task_name;
      TextView txtTaskName = rootView.findViewById(id);
      if (txtTaskName == null) {
        break missingId;
      }

      id = R.id.txt_task_progress;
      TextView txtTaskProgress = rootView.findViewById(id);
      if (txtTaskProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new TaskItemLayoutBinding((LinearLayout) rootView, imgTaskStatus, imgTaskType,
          txtTaskAic, txtTaskName, txtTaskProgress);
    }
    // The resource name gives a readable message in place of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
