/*
 * Binds the task dialog layout to typed view fields. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated root to bind. Both inflate paths end in
 * bind, which looks up seven child views by ID and stops at the first one that is missing. The
 * returned object only holds these references and the root, and adds no behaviour of its own.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

/**
 * The type Task dialog layout binding.
 */
public final class TaskDialogLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the root through the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnTaskGo;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final ImageView taskDialogClose;

  @NonNull
  public final ImageView taskDialogType;

  @NonNull
  public final TextView txtTaskAward;

  @NonNull
  public final TextView txtTaskDetail;

  @NonNull
  public final TextView txtTaskName;

  /**
   * Private, so bind is the only place instances are made, and it passes each view only after a
   * non-null lookup.
   */
  private TaskDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnTaskGo,
      @NonNull LinearLayout llDetail, @NonNull ImageView taskDialogClose,
      @NonNull ImageView taskDialogType, @NonNull TextView txtTaskAward,
      @NonNull TextView txtTaskDetail, @NonNull TextView txtTaskName) {
    this.rootView = rootView;
    this.btnTaskGo = btnTaskGo;
    this.llDetail = llDetail;
    this.taskDialogClose = taskDialogClose;
    this.taskDialogType = taskDialogType;
    this.txtTaskAward = txtTaskAward;
    this.txtTaskDetail = txtTaskDetail;
    this.txtTaskName = txtTaskName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate task dialog layout binding.
   *
   * @param inflater the inflater
   * @return the task dialog layout binding
   */
  @NonNull
  public static TaskDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate task dialog layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the task dialog layout binding
   */
  @NonNull
  public static TaskDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the view while still using the parent,
    // when given, to build layout params.
    View root = inflater.inflate(R.layout.task_dialog_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand afterwards means attachToParent true needs a non-null parent; with null,
      // this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind task dialog layout binding.
   *
   * @param rootView the root view
   * @return the task dialog layout binding
   */
  @NonNull
  public static TaskDialogLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each lookup assigns id first and then breaks out on null, so only the first missing view in
    // this order is reported.
    missingId: {
      id = R.id.btn_task_go;
      Button btnTaskGo = rootView.findViewById(id);
      if (btnTaskGo == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = rootView.findViewById(id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.task_dialog_close;
      ImageView taskDialogClose = rootView.findViewById(id);
      if (taskDialogClose == null) {
        break missingId;
      }

      id = R.id.task_dialog_type;
      ImageView taskDialogType = rootView.findViewById(id);
      if (taskDialogType == null) {
        break missingId;
      }

      id = R.id.txt_task_award;
      TextView txtTaskAward = rootView.findViewById(id);
      if (txtTaskAward == null) {
        break missingId;
      }

      id = R.id.txt_task_detail;
      TextView txtTaskDetail = rootView.findViewById(id);
      if (txtTaskDetail == null) {
        break missingId;
      }

      id = R.id.txt_task_name;
      TextView txtTaskName = rootView.findViewById(id);
      if (txtTaskName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new TaskDialogLayoutBinding((ConstraintLayout) rootView, btnTaskGo, llDetail,
          taskDialogClose, taskDialogType, txtTaskAward, txtTaskDetail, txtTaskName);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the error
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
