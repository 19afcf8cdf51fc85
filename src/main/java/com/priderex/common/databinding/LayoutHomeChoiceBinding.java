/*
 * Gives typed access to the views of layout_home_choice, whose root is a ConstraintLayout. inflate
 * builds the tree and passes its root to bind. bind requires four children (a background image,
 * two LinearLayout sections and a text line) and stores them in final public fields for callers.
 * Unlike the root, none of these is the root itself, so all four come from id lookups.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class LayoutHomeChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView allImgBg;

  @NonNull
  public final LinearLayout llOpencourse;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final TextView tvLine;

  private LayoutHomeChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView allImgBg,
      @NonNull LinearLayout llOpencourse, @NonNull LinearLayout llVideo,
      @NonNull TextView tvLine) {
    this.rootView = rootView;
    this.allImgBg = allImgBg;
    this.llOpencourse = llOpencourse;
    this.llVideo = llVideo;
    this.tvLine = tvLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and addView attaches afterwards, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_home_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeChoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id on the first missing view. If all_img_bg and
    // ll_opencourse are found but ll_video is not, tv_line is never searched and the message ends
    // with the resource name of ll_video.
    missingId: {
      id = R.id.all_img_bg;
      // The assignment fixes the type findViewById returns, so a view with this id that is not an
      // ImageView throws ClassCastException rather than the missing-view error.
      ImageView allImgBg = rootView.findViewById(id);
      if (allImgBg == null) {
        break missingId;
      }

      id = R.id.ll_opencourse;
      LinearLayout llOpencourse = rootView.findViewById(id);
      if (llOpencourse == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutHomeChoiceBinding((ConstraintLayout) rootView, allImgBg, llOpencourse,
          llVideo, tvLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
