/*
 * Wraps the inflated drafts_item_layout in an object that holds its two buttons, a cover image and
 * three text views as final fields. inflate builds the view tree and passes its root to bind. bind
 * resolves each child by id and stops at the first absent one by throwing a NullPointerException
 * with that resource's name. Otherwise it builds the binding through the private constructor, and
 * getRoot returns the LinearLayout root that a caller places in its container.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.RoundAngleImageView;
import com.priderex.intelligence_education.R;

public final class DraftsItemLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the cast in bind requires the layout's root element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCompile;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final RoundAngleImageView imgProductionCover;

  @NonNull
  public final TextView txtProductionClass;

  @NonNull
  public final TextView txtProductionCreateTime;

  @NonNull
  public final TextView txtProductionName;

  private DraftsItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnCompile,
      @NonNull Button btnDelete, @NonNull RoundAngleImageView imgProductionCover,
      @NonNull TextView txtProductionClass, @NonNull TextView txtProductionCreateTime,
      @NonNull TextView txtProductionName) {
    this.rootView = rootView;
    this.btnCompile = btnCompile;
    this.btnDelete = btnDelete;
    this.imgProductionCover = imgProductionCover;
    this.txtProductionClass = txtProductionClass;
    this.txtProductionCreateTime = txtProductionCreateTime;
    this.txtProductionName = txtProductionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraftsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so getRoot() is detached after this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens separately below so that bind
    // receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.drafts_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftsItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The six lookups run in this order, and the first null one decides which id the error
    // reports.
    missingId: {
      id = R.id.btn_compile;
      Button btnCompile = rootView.findViewById(id);
      if (btnCompile == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.img_production_cover;
      RoundAngleImageView imgProductionCover = rootView.findViewById(id);
      if (imgProductionCover == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the other lookups; the lookup works
      // the same as long as that constant equals the id set in the layout.
      id = com.micknow.edu.R.id.txt_production_class;
      TextView txtProductionClass = rootView.findViewById(id);
      if (txtProductionClass == null) {
        break missingId;
      }

      id = R.id.txt_production_create_time;
      TextView txtProductionCreateTime = rootView.findViewById(id);
      if (txtProductionCreateTime == null) {
        break missingId;
      }

      id = R.id.txt_production_name;
      TextView txtProductionName = rootView.findViewById(id);
      if (txtProductionName == null) {
        break missingId;
      }

      // Runs only after all six views were found; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new DraftsItemLayoutBinding((LinearLayout) rootView, btnCompile, btnDelete,
          imgProductionCover, txtProductionClass, txtProductionCreateTime, txtProductionName);
    }
    // Turns the failed id into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
