/*
 * Wraps the production_class_title_item_layout layout, whose only bound child is the TextView
 * txt_production_class_name under a ConstraintLayout root. inflate builds the tree and calls bind.
 * bind returns the binding when that single lookup succeeds, and otherwise throws a
 * NullPointerException naming the ID.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class ProductionClassTitleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtProductionClassName;

  private ProductionClassTitleItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtProductionClassName) {
    this.rootView = rootView;
    this.txtProductionClassName = txtProductionClassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductionClassTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductionClassTitleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams during inflation. attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.production_class_title_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductionClassTitleItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break here always means txt_production_class_name was not found.
    missingId: {
      id = R.id.txt_production_class_name;
      TextView txtProductionClassName = rootView.findViewById(id);
      if (txtProductionClassName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ProductionClassTitleItemLayoutBinding((ConstraintLayout) rootView,
          txtProductionClassName);
    }
    // getResourceName expands the int ID into its package:id/name form, so the message shows a
    // readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
