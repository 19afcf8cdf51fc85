/*
 * Binds the item_video_detail_series_more layout, whose only exposed view is the ConstraintLayout
 * root, available both as ctlRoot and through getRoot. bind looks up no children, so it cannot
 * fail on a missing id; it fails only on a null view or a root that is not a ConstraintLayout.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ItemVideoDetailSeriesMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlRoot;

  private ItemVideoDetailSeriesMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRoot) {
    this.rootView = rootView;
    this.ctlRoot = ctlRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailSeriesMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailSeriesMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_detail_series_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailSeriesMoreBinding bind(@NonNull View rootView) {
    // With no child ids to report, the only check is an explicit null test, which throws
    // NullPointerException with the message rootView instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout ctlRoot = (ConstraintLayout) rootView;
    return new ItemVideoDetailSeriesMoreBinding((ConstraintLayout) rootView, ctlRoot);
  }
}
