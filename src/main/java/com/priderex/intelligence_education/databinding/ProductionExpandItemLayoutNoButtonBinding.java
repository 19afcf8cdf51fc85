/*
 * Binds the production_expand_item_layout_no_button view tree into a holder with a
 * ConstraintLayout root and five child views. inflate builds the tree unattached, optionally adds
 * it to a parent and passes it to bind. bind checks the five ids in order and either builds the
 * holder or throws a NullPointerException naming the first absent id. All fields are final and set
 * once by the private constructor.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.RoundAngleImageView;
import com.priderex.intelligence_education.R;

public final class ProductionExpandItemLayoutNoButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundAngleImageView imgCover;

  @NonNull
  public final LinearLayout llClick;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView txtWatchNum;

  /**
   * Reached only from bind, which has already null-checked all five child views.
   */
  private ProductionExpandItemLayoutNoButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundAngleImageView imgCover, @NonNull LinearLayout llClick,
      @NonNull TextView txtTitle, @NonNull TextView txtUserName, @NonNull TextView txtWatchNum) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.llClick = llClick;
    this.txtTitle = txtTitle;
    this.txtUserName = txtUserName;
    this.txtWatchNum = txtWatchNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductionExpandItemLayoutNoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller adds the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductionExpandItemLayoutNoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.production_expand_item_layout_no_button, parent, false);
    // With attachToParent true a non-null parent is required; parent.addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductionExpandItemLayoutNoButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id set to that lookup's id; the five lookups run in
    // alphabetical id order, so with both ll_click and txt_title missing the message names
    // ll_click.
    missingId: {
      id = R.id.img_cover;
      RoundAngleImageView imgCover = rootView.findViewById(R.id.img_cover);
      if (imgCover == null) {
        break missingId;
      }

      // The child container is typed LinearLayout while the root is a ConstraintLayout; the view
      // found for this id must be a LinearLayout or the assignment throws ClassCastException.
      id = R.id.ll_click;
      LinearLayout llClick = rootView.findViewById(R.id.ll_click);
      if (llClick == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_user_name;
      TextView txtUserName = rootView.findViewById(R.id.txt_user_name);
      if (txtUserName == null) {
        break missingId;
      }

      id = R.id.txt_watch_num;
      TextView txtWatchNum = rootView.findViewById(R.id.txt_watch_num);
      if (txtWatchNum == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, throwing ClassCastException for any other root type.
      return new ProductionExpandItemLayoutNoButtonBinding((ConstraintLayout) rootView, imgCover,
          llClick, txtTitle, txtUserName, txtWatchNum);
    }
    // Converts the numeric id to its full resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
