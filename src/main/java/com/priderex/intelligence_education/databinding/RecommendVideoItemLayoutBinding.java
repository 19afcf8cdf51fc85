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
 * The type Recommend video item layout binding.
 */
public final class RecommendVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root itself here rather than looking up a child
   * view.
   */
  @NonNull
  public final ConstraintLayout ctlNextPlay;

  @NonNull
  public final RoundAngleImageView imgLiveCover;

  @NonNull
  public final TextView txtLiveTitle;

  @NonNull
  public final TextView txtVideoUserName;

  @NonNull
  public final TextView txtWatchNum;

  private RecommendVideoItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlNextPlay, @NonNull RoundAngleImageView imgLiveCover,
      @NonNull TextView txtLiveTitle, @NonNull TextView txtVideoUserName,
      @NonNull TextView txtWatchNum) {
    this.rootView = rootView;
    this.ctlNextPlay = ctlNextPlay;
    this.imgLiveCover = imgLiveCover;
    this.txtLiveTitle = txtLiveTitle;
    this.txtVideoUserName = txtVideoUserName;
    this.txtWatchNum = txtWatchNum;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate recommend video item layout binding.
   *
   * @param inflater the inflater
   * @return the recommend video item layout binding
   */
  @NonNull
  public static RecommendVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate recommend video item layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the recommend video item layout binding
   */
  @NonNull
  public static RecommendVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and inflate returns this layout's own root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.recommend_video_item_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind recommend video item layout binding.
   *
   * @param rootView the root view
   * @return the recommend video item layout binding
   */
  @NonNull
  public static RecommendVideoItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view that was
    // not found and the message below names it.
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout.
      final ConstraintLayout ctlNextPlay = (ConstraintLayout) rootView;

      // This id comes from com.micknow.edu.R rather than this module's R; it must still match a
      // view inside this layout.
      id = com.micknow.edu.R.id.img_live_cover;
      RoundAngleImageView imgLiveCover = rootView.findViewById(id);
      if (imgLiveCover == null) {
        break missingId;
      }

      id = R.id.txt_live_title;
      TextView txtLiveTitle = rootView.findViewById(id);
      if (txtLiveTitle == null) {
        break missingId;
      }

      id = R.id.txt_video_user_name;
      TextView txtVideoUserName = rootView.findViewById(id);
      if (txtVideoUserName == null) {
        break missingId;
      }

      id = R.id.txt_watch_num;
      TextView txtWatchNum = rootView.findViewById(id);
      if (txtWatchNum == null) {
        break missingId;
      }

      return new RecommendVideoItemLayoutBinding((ConstraintLayout) rootView, ctlNextPlay,
          imgLiveCover, txtLiveTitle, txtVideoUserName, txtWatchNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
