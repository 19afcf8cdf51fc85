/*
 * Wraps the production_catalog_item_layout_no_button view tree in a typed holder with its root and
 * four child views. Both inflate overloads inflate the layout without attaching, optionally add it
 * to a parent, then pass the root to bind. bind looks up each view by id, stops at the first one
 * missing and throws a NullPointerException naming it. Since only bind reaches the private
 * constructor, every field of an instance is non-null.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.RoundAngleImageView;
import com.priderex.intelligence_education.R;

public final class ProductionCatalogItemLayoutNoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleImageView imgLiveCover;

  @NonNull
  public final TextView tvCatalogTime;

  @NonNull
  public final TextView txtCatalogPosition;

  @NonNull
  public final TextView txtCatalogTitle;

  /**
   * Only bind calls this, after checking each view, so the four child fields are never null.
   */
  private ProductionCatalogItemLayoutNoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView imgLiveCover, @NonNull TextView tvCatalogTime,
      @NonNull TextView txtCatalogPosition, @NonNull TextView txtCatalogTitle) {
    this.rootView = rootView;
    this.imgLiveCover = imgLiveCover;
    this.tvCatalogTime = tvCatalogTime;
    this.txtCatalogPosition = txtCatalogPosition;
    this.txtCatalogTitle = txtCatalogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductionCatalogItemLayoutNoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductionCatalogItemLayoutNoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself; attaching is
    // then done separately, and a true attachToParent with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.production_catalog_item_layout_no_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductionCatalogItemLayoutNoButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from any failed check jumps past the return to the error path, with id holding the
    // id of that check; lookups follow alphabetical id order, so img_live_cover is reported ahead
    // of the others when several are missing.
    missingId: {
      // This id comes from another package's R class, unlike the three after it.
      id = com.micknow.edu.R.id.img_live_cover;
      RoundAngleImageView imgLiveCover = rootView.findViewById(com.micknow.edu.R.id.img_live_cover);
      if (imgLiveCover == null) {
        break missingId;
      }

      id = R.id.tv_catalog_time;
      TextView tvCatalogTime = rootView.findViewById(R.id.tv_catalog_time);
      if (tvCatalogTime == null) {
        break missingId;
      }

      id = R.id.txt_catalog_position;
      TextView txtCatalogPosition = rootView.findViewById(R.id.txt_catalog_position);
      if (txtCatalogPosition == null) {
        break missingId;
      }

      id = R.id.txt_catalog_title;
      TextView txtCatalogTitle = rootView.findViewById(R.id.txt_catalog_title);
      if (txtCatalogTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new ProductionCatalogItemLayoutNoButtonBinding((ConstraintLayout) rootView,
          imgLiveCover, tvCatalogTime, txtCatalogPosition, txtCatalogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
