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

/**
 * The type Series video item layout binding.
 */
public final class SeriesVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind uses the root itself rather than a child lookup.
   */
  @NonNull
  public final ConstraintLayout ctlSeries;

  @NonNull
  public final RoundAngleImageView imgSeriesCover;

  @NonNull
  public final TextView txtSeriesTitle;

  private SeriesVideoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlSeries, @NonNull RoundAngleImageView imgSeriesCover,
      @NonNull TextView txtSeriesTitle) {
    this.rootView = rootView;
    this.ctlSeries = ctlSeries;
    this.imgSeriesCover = imgSeriesCover;
    this.txtSeriesTitle = txtSeriesTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate series video item layout binding.
   *
   * @param inflater the inflater
   * @return the series video item layout binding
   */
  @NonNull
  public static SeriesVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate series video item layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the series video item layout binding
   */
  @NonNull
  public static SeriesVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the binding always receives the inflated layout's own root,
    // not the parent.
    View root = inflater.inflate(R.layout.series_video_item_layout, parent, false);
    if (attachToParent) {
      // Null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind series video item layout binding.
   *
   * @param rootView the root view
   * @return the series video item layout binding
   */
  @NonNull
  public static SeriesVideoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the throw below with id set to that view's id; order decides which
    // missing view is named when several are absent.
    missingId: {
      // Throws ClassCastException when the root is not a ConstraintLayout.
      final ConstraintLayout ctlSeries = (ConstraintLayout) rootView;

      id = R.id.img_series_cover;
      RoundAngleImageView imgSeriesCover = rootView.findViewById(id);
      if (imgSeriesCover == null) {
        break missingId;
      }

      id = R.id.txt_series_title;
      TextView txtSeriesTitle = rootView.findViewById(id);
      if (txtSeriesTitle == null) {
        break missingId;
      }

      return new SeriesVideoItemLayoutBinding((ConstraintLayout) rootView, ctlSeries,
          imgSeriesCover, txtSeriesTitle);
    }
    // getResourceName may itself throw Resources.NotFoundException for an id unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
