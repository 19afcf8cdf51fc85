/*
 * Binds the item_homefragment_courseseries layout, whose root is a LinearLayout holding a
 * BetterGesturesRecyclerView and two text views, a more label and a title. inflate builds the tree
 * and delegates to bind, which resolves the three children in order and returns an immutable
 * holder. The first missing child triggers a NullPointerException that names its resource.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.BetterGesturesRecyclerView;

public final class ItemHomefragmentCourseseriesBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the ConstraintLayout roots of the other item bindings. getRoot returns
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BetterGesturesRecyclerView rcyCourseSeries;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ItemHomefragmentCourseseriesBinding(@NonNull LinearLayout rootView,
      @NonNull BetterGesturesRecyclerView rcyCourseSeries, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcyCourseSeries = rcyCourseSeries;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomefragmentCourseseriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomefragmentCourseseriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. addView does so on request and throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_homefragment_courseseries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomefragmentCourseseriesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.rcy_course_series;
      // The declared type is BetterGesturesRecyclerView. A plain view with this id would throw
      // ClassCastException here instead of reaching the missing-view path.
      BetterGesturesRecyclerView rcyCourseSeries = rootView.findViewById(R.id.rcy_course_series);
      if (rcyCourseSeries == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(R.id.tv_more);
      if (tvMore == null) {
        break missingId;
      }

      // Only tv_title comes from com.micknow.edu.R. rcy_course_series and tv_more use this
      // module's R.
      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.micknow.edu.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three children are found. Any other root
      // type then fails with ClassCastException.
      return new ItemHomefragmentCourseseriesBinding((LinearLayout) rootView, rcyCourseSeries,
          tvMore, tvTitle);
    }
    // Example: if tv_more is absent, the recycler lookup succeeds, id holds tv_more's id, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
