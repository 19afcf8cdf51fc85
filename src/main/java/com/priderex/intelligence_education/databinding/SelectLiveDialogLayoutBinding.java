package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

/**
 * The type Select live dialog layout binding.
 */
public final class SelectLiveDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSelectLive;

  @NonNull
  public final LinearLayout llSelectReleaseVideo;

  @NonNull
  public final LinearLayout llSelectSubscribe;

  /**
   * Only bind creates instances, so every field is non-null once constructed.
   */
  private SelectLiveDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSelectLive, @NonNull LinearLayout llSelectReleaseVideo,
      @NonNull LinearLayout llSelectSubscribe) {
    this.rootView = rootView;
    this.llSelectLive = llSelectLive;
    this.llSelectReleaseVideo = llSelectReleaseVideo;
    this.llSelectSubscribe = llSelectSubscribe;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate select live dialog layout binding.
   *
   * @param inflater the inflater
   * @return the select live dialog layout binding
   */
  @NonNull
  public static SelectLiveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate select live dialog layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the select live dialog layout binding
   */
  @NonNull
  public static SelectLiveDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachToRoot stays false and addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.select_live_dialog_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind select live dialog layout binding.
   *
   * @param rootView the root view
   * @return the select live dialog layout binding
   */
  @NonNull
  public static SelectLiveDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first missing view breaks out with id still holding its
    // value, so only that one is reported.
    missingId: {
      id = R.id.ll_select_live;
      LinearLayout llSelectLive = rootView.findViewById(id);
      if (llSelectLive == null) {
        break missingId;
      }

      id = R.id.ll_select_release_video;
      LinearLayout llSelectReleaseVideo = rootView.findViewById(id);
      if (llSelectReleaseVideo == null) {
        break missingId;
      }

      id = R.id.ll_select_subscribe;
      LinearLayout llSelectSubscribe = rootView.findViewById(id);
      if (llSelectSubscribe == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new SelectLiveDialogLayoutBinding((ConstraintLayout) rootView, llSelectLive,
          llSelectReleaseVideo, llSelectSubscribe);
    }
    // getResourceName turns the numeric id into a readable package:type/name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
