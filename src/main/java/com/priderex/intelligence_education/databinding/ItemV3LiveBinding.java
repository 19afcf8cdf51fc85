/*
 * Binds the item_v3_live layout, exposing the ConstraintLayout root twice (as ctlRoot and through
 * getRoot), a RoundAngleImageView and two text views, txt_appointment_live and txt_live_title.
 * Callers obtain it through inflate or by passing an existing view to bind. bind casts the root
 * first, then looks up the image and the two text views in that order and throws on the first
 * absent one.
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

public final class ItemV3LiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final RoundAngleImageView imgLiveCover;

  @NonNull
  public final TextView txtAppointmentLive;

  @NonNull
  public final TextView txtLiveTitle;

  private ItemV3LiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRoot, @NonNull RoundAngleImageView imgLiveCover,
      @NonNull TextView txtAppointmentLive, @NonNull TextView txtLiveTitle) {
    this.rootView = rootView;
    this.ctlRoot = ctlRoot;
    this.imgLiveCover = imgLiveCover;
    this.txtAppointmentLive = txtAppointmentLive;
    this.txtLiveTitle = txtLiveTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemV3LiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemV3LiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching means the returned view is the item root in
    // both cases; the separate addView handles attachment.
    View root = inflater.inflate(R.layout.item_v3_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemV3LiveBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      // ctlRoot needs no lookup or null check because it is the root itself; the cast happens
      // before any id is assigned, so a wrong root type fails with ClassCastException rather than
      // the missing-view message.
      ConstraintLayout ctlRoot = (ConstraintLayout) rootView;

      // img_live_cover is resolved through another package's R class, unlike the two text views.
      id = com.micknow.edu.R.id.img_live_cover;
      RoundAngleImageView imgLiveCover = rootView.findViewById(id);
      if (imgLiveCover == null) {
        break missingId;
      }

      id = R.id.txt_appointment_live;
      TextView txtAppointmentLive = rootView.findViewById(id);
      if (txtAppointmentLive == null) {
        break missingId;
      }

      id = R.id.txt_live_title;
      TextView txtLiveTitle = rootView.findViewById(id);
      if (txtLiveTitle == null) {
        break missingId;
      }

      return new ItemV3LiveBinding((ConstraintLayout) rootView, ctlRoot, imgLiveCover,
          txtAppointmentLive, txtLiveTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
