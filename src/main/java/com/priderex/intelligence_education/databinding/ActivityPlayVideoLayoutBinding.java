/*
 * Binds the activity_play_video_layout tree to three typed fields: a FullScreenVideoView and two
 * ImageViews under a ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * avvv_main, img_back and img_delete in that order. It builds the object only if all three are
 * found; otherwise it throws NullPointerException naming the first missing ID.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.FullScreenVideoView;
import com.priderex.intelligence_education.R;

public final class ActivityPlayVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FullScreenVideoView avvvMain;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDelete;

  private ActivityPlayVideoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FullScreenVideoView avvvMain, @NonNull ImageView imgBack,
      @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.avvvMain = avvvMain;
    this.imgBack = imgBack;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_play_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On break, id holds the first ID that came back null. For example, if img_back is absent,
    // avvv_main was found, the message names img_back, and img_delete is never searched.
    missingId: {
      id = R.id.avvv_main;
      FullScreenVideoView avvvMain = rootView.findViewById(id);
      if (avvvMain == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all three lookups, so a root of another type throws
      // ClassCastException rather than the missing-view message.
      return new ActivityPlayVideoLayoutBinding((ConstraintLayout) rootView, avvvMain, imgBack,
          imgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
