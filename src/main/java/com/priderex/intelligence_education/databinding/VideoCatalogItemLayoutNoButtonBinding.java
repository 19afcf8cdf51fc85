package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.RoundAngleImageView;
import com.priderex.intelligence_education.R;

/**
 * The type Video catalog item layout no button binding.
 */
public final class VideoCatalogItemLayoutNoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgLiveCover;

  @NonNull
  public final TextView tvCatalogTime;

  @NonNull
  public final TextView txtCatalogPosition;

  @NonNull
  public final TextView txtCatalogTitle;

  private VideoCatalogItemLayoutNoButtonBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgLiveCover, @NonNull TextView tvCatalogTime,
      @NonNull TextView txtCatalogPosition, @NonNull TextView txtCatalogTitle) {
    this.rootView = rootView;
    this.imgLiveCover = imgLiveCover;
    this.tvCatalogTime = tvCatalogTime;
    this.txtCatalogPosition = txtCatalogPosition;
    this.txtCatalogTitle = txtCatalogTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate video catalog item layout no button binding.
   *
   * @param inflater the inflater
   * @return the video catalog item layout no button binding
   */
  @NonNull
  public static VideoCatalogItemLayoutNoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate video catalog item layout no button binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the video catalog item layout no button binding
   */
  @NonNull
  public static VideoCatalogItemLayoutNoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning this layout's root; the parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.video_catalog_item_layout_no_button, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind video catalog item layout no button binding.
   *
   * @param rootView the root view
   * @return the video catalog item layout no button binding
   */
  @NonNull
  public static VideoCatalogItemLayoutNoButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search; the first null lookup breaks out with id on that view, and
    // later views go unchecked.
    missingId: {
      // This id resolves through com.micknow.edu.R; the layout must still contain a view with it,
      // or bind always fails on this first lookup.
      id = com.micknow.edu.R.id.img_live_cover;
      RoundAngleImageView imgLiveCover = rootView.findViewById(id);
      if (imgLiveCover == null) {
        break missingId;
      }

      id = R.id.tv_catalog_time;
      TextView tvCatalogTime = rootView.findViewById(id);
      if (tvCatalogTime == null) {
        break missingId;
      }

      id = R.id.txt_catalog_position;
      TextView txtCatalogPosition = rootView.findViewById(id);
      if (txtCatalogPosition == null) {
        break missingId;
      }

      id = R.id.txt_catalog_title;
      TextView txtCatalogTitle = rootView.findViewById(id);
      if (txtCatalogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, only after all four
      // children were found.
      return new VideoCatalogItemLayoutNoButtonBinding((LinearLayout) rootView, imgLiveCover,
          tvCatalogTime, txtCatalogPosition, txtCatalogTitle);
    }
    // Resource name of the missing id, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
