/*
 * Binds the production_class_fragment_layout layout to an ImageView, a RecyclerView and a TextView
 * under a LinearLayout root. Both inflate overloads inflate the layout and then call bind. bind
 * checks img_production_class, recycler and txt_production_class_name in that order. It returns
 * the binding only when all three are present, and otherwise throws a NullPointerException with
 * the missing ID's resource name.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class ProductionClassFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProductionClass;

  /**
   * The RecyclerView is handed over exactly as it was found, with no adapter or layout manager set
   * here. A RecyclerView lays out no items until a LayoutManager is attached.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView txtProductionClassName;

  private ProductionClassFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProductionClass, @NonNull RecyclerView recycler,
      @NonNull TextView txtProductionClassName) {
    this.rootView = rootView;
    this.imgProductionClass = imgProductionClass;
    this.recycler = recycler;
    this.txtProductionClassName = txtProductionClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductionClassFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductionClassFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflation; the parent only shapes the root's LayoutParams.
    // attachToParent true with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.production_class_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductionClassFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which lookup
      // failed.
      id = R.id.img_production_class;
      ImageView imgProductionClass = rootView.findViewById(id);
      if (imgProductionClass == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.txt_production_class_name;
      TextView txtProductionClassName = rootView.findViewById(id);
      if (txtProductionClassName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ProductionClassFragmentLayoutBinding((LinearLayout) rootView, imgProductionClass,
          recycler, txtProductionClassName);
    }
    // For example, if the first two views are found but txt_production_class_name is not, the
    // message carries txt_production_class_name's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
