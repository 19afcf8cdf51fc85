/*
 * Wraps the activity_empty_forinstall resource, whose binding holds only its ConstraintLayout root
 * and no child views; inflate builds the tree and bind wraps the root it is given.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class ActivityEmptyForinstallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityEmptyForinstallBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyForinstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyForinstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, if any, only shapes layout parameters, and a true
    // attachToParent adds the root explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_empty_forinstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyForinstallBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below, which
    // throws ClassCastException for a root that is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityEmptyForinstallBinding((ConstraintLayout) rootView);
  }
}
