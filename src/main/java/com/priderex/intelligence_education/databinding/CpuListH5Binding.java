/*
 * Binds a layout whose LinearLayout root wraps a single RelativeLayout, which callers reach
 * through cpuH5View. inflate builds the layout and calls bind, and bind alone works on an already
 * inflated tree.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class CpuListH5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cpuH5View;

  private CpuListH5Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cpuH5View) {
    this.rootView = rootView;
    this.cpuH5View = cpuH5View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpuListH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpuListH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view is added in one place below; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.cpu_list_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpuListH5Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.cpu_h5_view;
      RelativeLayout cpuH5View = rootView.findViewById(id);
      if (cpuH5View == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other top-level view type throws
      // ClassCastException.
      return new CpuListH5Binding((LinearLayout) rootView, cpuH5View);
    }
    // With only one lookup, id here is always R.id.cpu_h5_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
