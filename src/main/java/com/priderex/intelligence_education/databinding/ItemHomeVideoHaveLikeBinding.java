/*
 * Turns item_home_video_have_like into typed references: the root ConstraintLayout, also exposed
 * as ctlRoot, a CircleImageView, a RoundAngleImageView and four TextViews. The inflate overloads
 * inflate detached, attach by hand when asked, and pass the root to bind. bind fills ctlRoot by
 * casting the root, then finds six children by id in a fixed order. It throws a
 * NullPointerException naming the first child it cannot find, so a returned binding always has
 * every field set.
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
import com.priderex.intelligence_education.ui.views.CircleImageView;

public final class ItemHomeVideoHaveLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final CircleImageView imgHeadicon;

  @NonNull
  public final RoundAngleImageView imgSeal;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPlayDuration;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeVideoHaveLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRoot, @NonNull CircleImageView imgHeadicon,
      @NonNull RoundAngleImageView imgSeal, @NonNull TextView tvLikeNum,
      @NonNull TextView tvNickname, @NonNull TextView tvPlayDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlRoot = ctlRoot;
    this.imgHeadicon = imgHeadicon;
    this.imgSeal = imgSeal;
    this.tvLikeNum = tvLikeNum;
    this.tvNickname = tvNickname;
    this.tvPlayDuration = tvPlayDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideoHaveLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoHaveLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as the item's root. A true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_home_video_have_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoHaveLikeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is the ctlRoot element itself, so it is cast rather than found. A root of another
      // type throws ClassCastException before any lookup.
      ConstraintLayout ctlRoot = (ConstraintLayout) rootView;

      // The lookups run in field order and each stores its id first, so when several views are
      // absent, the earliest in this sequence is the one reported.
      id = com.micknow.edu.R.id.img_headicon;
      CircleImageView imgHeadicon = rootView.findViewById(id);
      if (imgHeadicon == null) {
        break missingId;
      }

      id = com.solvoto.user.R.id.img_seal;
      RoundAngleImageView imgSeal = rootView.findViewById(id);
      if (imgSeal == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_play_duration;
      TextView tvPlayDuration = rootView.findViewById(id);
      if (tvPlayDuration == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView. It is the same instance as ctlRoot.
      return new ItemHomeVideoHaveLikeBinding((ConstraintLayout) rootView, ctlRoot, imgHeadicon,
          imgSeal, tvLikeNum, tvNickname, tvPlayDuration, tvTitle);
    }
    // Example: with tv_like_num present but tv_nickname absent, id holds the tv_nickname id, and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
