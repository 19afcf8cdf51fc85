/*
 * Wraps the views of the home-search history layout. The inflate overloads build the view tree and
 * hand its root to bind. bind looks up the history list, the clear text, the history label and the
 * spacer text by id, and keeps them as final fields beside the root. bind needs a ConstraintLayout
 * root that holds all four ids, otherwise it throws. Once built, the object only hands out those
 * same views and the root.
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

public final class FragmentHomesearchHisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyHomesearchHistory;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvLabelHistory;

  @NonNull
  public final TextView tvSpace;

  private FragmentHomesearchHisBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyHomesearchHistory, @NonNull TextView tvClear,
      @NonNull TextView tvLabelHistory, @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.rcyHomesearchHistory = rcyHomesearchHistory;
    this.tvClear = tvClear;
    this.tvLabelHistory = tvLabelHistory;
    this.tvSpace = tvSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomesearchHisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomesearchHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // left to the check below, so root is the inflated view rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_homesearch_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomesearchHisBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Lookups run in order and stop at the first null, so later views are not searched.
    missingId: {
      id = R.id.rcy_homesearch_history;
      RecyclerView rcyHomesearchHistory = rootView.findViewById(R.id.rcy_homesearch_history);
      if (rcyHomesearchHistory == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(R.id.tv_clear);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_label_history;
      TextView tvLabelHistory = rootView.findViewById(R.id.tv_label_history);
      if (tvLabelHistory == null) {
        break missingId;
      }

      // This id is taken from com.solvoto.book.R, not the module's own R.
      id = com.solvoto.book.R.id.tv_space;
      TextView tvSpace = rootView.findViewById(com.solvoto.book.R.id.tv_space);
      if (tvSpace == null) {
        break missingId;
      }

      return new FragmentHomesearchHisBinding((ConstraintLayout) rootView, rcyHomesearchHistory,
          tvClear, tvLabelHistory, tvSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
