/*
 * Binds the activity_takephoto resource: a ConstraintLayout root, four ImageViews and a
 * ResizeAbleSurfaceView, each found by ID. The inflate overloads build the tree and delegate to
 * bind. bind returns a binding only when all five children exist and otherwise throws with the
 * missing ID's name. The binding exposes them as final fields fixed at construction.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;
import com.priderex.common.baseview.views.ResizeAbleSurfaceView;

public final class ActivityTakephotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCancle;

  @NonNull
  public final ImageView imgCapture;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final ImageView imgSwitchcam;

  @NonNull
  public final ResizeAbleSurfaceView sfvMain;

  private ActivityTakephotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCancle, @NonNull ImageView imgCapture, @NonNull ImageView imgConfirm,
      @NonNull ImageView imgSwitchcam, @NonNull ResizeAbleSurfaceView sfvMain) {
    this.rootView = rootView;
    this.imgCancle = imgCancle;
    this.imgCapture = imgCapture;
    this.imgConfirm = imgConfirm;
    this.imgSwitchcam = imgSwitchcam;
    this.sfvMain = sfvMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakephotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakephotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a true attachToParent is handled by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_takephoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakephotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_cancle, img_capture, img_confirm, img_switchcam, then sfv_main. id is
    // updated before each, so a break always reports the first of these that is absent.
    missingId: {
      id = R.id.img_cancle;
      ImageView imgCancle = rootView.findViewById(id);
      if (imgCancle == null) {
        break missingId;
      }

      id = R.id.img_capture;
      ImageView imgCapture = rootView.findViewById(id);
      if (imgCapture == null) {
        break missingId;
      }

      id = R.id.img_confirm;
      ImageView imgConfirm = rootView.findViewById(id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = R.id.img_switchcam;
      ImageView imgSwitchcam = rootView.findViewById(id);
      if (imgSwitchcam == null) {
        break missingId;
      }

      id = R.id.sfv_main;
      ResizeAbleSurfaceView sfvMain = rootView.findViewById(id);
      if (sfvMain == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ActivityTakephotoBinding((ConstraintLayout) rootView, imgCancle, imgCapture,
          imgConfirm, imgSwitchcam, sfvMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
