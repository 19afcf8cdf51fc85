/*
 * Binds the production_subclass_item_layout layout to an ImageView and a TextView inside a
 * ConstraintLayout root. Both inflate overloads pass the inflated tree to bind. bind looks up
 * img_sort_star, then txt_production_subclass_name. If either is absent, it throws a
 * NullPointerException naming the first missing ID.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class ProductionSubclassItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSortStar;

  @NonNull
  public final TextView txtProductionSubclassName;

  private ProductionSubclassItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSortStar, @NonNull TextView txtProductionSubclassName) {
    this.rootView = rootView;
    this.imgSortStar = imgSortStar;
    this.txtProductionSubclassName = txtProductionSubclassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductionSubclassItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductionSubclassItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The conditional addView does that instead, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.production_subclass_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductionSubclassItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.img_sort_star;
      ImageView imgSortStar = rootView.findViewById(id);
      if (imgSortStar == null) {
        break missingId;
      }

      id = R.id.txt_production_subclass_name;
      TextView txtProductionSubclassName = rootView.findViewById(id);
      if (txtProductionSubclassName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new ProductionSubclassItemLayoutBinding((ConstraintLayout) rootView, imgSortStar,
          txtProductionSubclassName);
    }
    // For example, if img_sort_star is missing, the lookup stops at the first step and the message
    // names img_sort_star, even when txt_production_subclass_name is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
