/*
 * Builds a typed holder over the production_catalog_item_layout view tree, exposing its root and
 * six child views as final fields. The inflate overloads create the tree and hand it to bind,
 * which finds each required view by id and throws if any is absent. Because the constructor is
 * private and only bind calls it, every instance holds six non-null child views found under one
 * root. Callers read the fields after inflate or bind returns; there is no other state and no
 * required call order after construction.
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

public final class ProductionCatalogItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleImageView imgLiveCover;

  @NonNull
  public final TextView tvCatalogTime;

  @NonNull
  public final TextView txtButtonCatalogCompile;

  @NonNull
  public final TextView txtButtonCatalogDelete;

  @NonNull
  public final TextView txtCatalogPosition;

  @NonNull
  public final TextView txtCatalogTitle;

  private ProductionCatalogItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView imgLiveCover, @NonNull TextView tvCatalogTime,
      @NonNull TextView txtButtonCatalogCompile, @NonNull TextView txtButtonCatalogDelete,
      @NonNull TextView txtCatalogPosition, @NonNull TextView txtCatalogTitle) {
    this.rootView = rootView;
    this.imgLiveCover = imgLiveCover;
    this.tvCatalogTime = tvCatalogTime;
    this.txtButtonCatalogCompile = txtButtonCatalogCompile;
    this.txtButtonCatalogDelete = txtButtonCatalogDelete;
    this.txtCatalogPosition = txtCatalogPosition;
    this.txtCatalogTitle = txtCatalogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that inflate produced or that bind received, already cast to
    // ConstraintLayout in bind.
    return rootView;
  }

  @NonNull
  public static ProductionCatalogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's XML
    // layout attributes are not applied; use the three-argument form when the eventual parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductionCatalogItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind needs; a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.production_catalog_item_layout, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true while parent is null,
    // parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductionCatalogItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor and reaching
    // the error code below; every break is preceded by an assignment to id, so id is definitely
    // assigned when read there.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing the first
      // in this order is reported; if both tv_catalog_time and txt_catalog_title are absent, the
      // message names tv_catalog_time.
      id = com.micknow.edu.R.id.img_live_cover;
      // Unlike the later lookups, this id is read from another package's R class, so it has to
      // resolve to the id the inflated layout actually assigns to the cover view.
      RoundAngleImageView imgLiveCover = rootView.findViewById(com.micknow.edu.R.id.img_live_cover);
      if (imgLiveCover == null) {
        break missingId;
      }

      id = R.id.tv_catalog_time;
      TextView tvCatalogTime = rootView.findViewById(R.id.tv_catalog_time);
      if (tvCatalogTime == null) {
        break missingId;
      }

      id = R.id.txt_button_catalog_compile;
      TextView txtButtonCatalogCompile = rootView.findViewById(R.id.txt_button_catalog_compile);
      if (txtButtonCatalogCompile == null) {
        break missingId;
      }

      id = R.id.txt_button_catalog_delete;
      TextView txtButtonCatalogDelete = rootView.findViewById(R.id.txt_button_catalog_delete);
      if (txtButtonCatalogDelete == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example a
      // view from another layout that happens to contain all six ids.
      return new ProductionCatalogItemLayoutBinding((ConstraintLayout) rootView, imgLiveCover,
          tvCatalogTime, txtButtonCatalogCompile, txtButtonCatalogDelete, txtCatalogPosition,
          txtCatalogTitle);
    }
    // getResourceName returns the full package:type/entry name of the failed id and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
