/*
 * Binds the item_series_all layout, giving typed access to a RecyclerView, a tv_more text view and
 * a series-name text view under a ConstraintLayout root. Inflation and binding are split: inflate
 * creates the view tree and bind walks it, checking the three children in a fixed order. The first
 * child not found stops binding, so a layout lacking several of them reports only the earliest one
 * in that order.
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

public final class ItemSeriesAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcySeries;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSeriesName;

  private ItemSeriesAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcySeries, @NonNull TextView tvMore, @NonNull TextView tvSeriesName) {
    this.rootView = rootView;
    this.rcySeries = rcySeries;
    this.tvMore = tvMore;
    this.tvSeriesName = tvSeriesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeriesAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment, when asked for, happens through
    // addView, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_series_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesAllBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.rcy_series;
      RecyclerView rcySeries = rootView.findViewById(id);
      if (rcySeries == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView tvSeriesName = rootView.findViewById(id);
      if (tvSeriesName == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here, after all lookups have passed.
      return new ItemSeriesAllBinding((ConstraintLayout) rootView, rcySeries, tvMore,
          tvSeriesName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
