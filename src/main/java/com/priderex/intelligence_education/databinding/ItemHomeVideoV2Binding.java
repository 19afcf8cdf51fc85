/*
 * Wraps the item_home_video_v2 layout with direct references to its root and six child views:
 * avatar, seal image, like count, nickname, play count and title. A caller either inflates the
 * layout through one of the inflate overloads or hands an existing root to bind. In both cases,
 * bind resolves each child by id and returns one immutable holder. A required view missing from
 * the layout raises NullPointerException naming that view's resource.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.RoundAngleImageView;
import com.priderex.intelligence_education.R;

public final class ItemHomeVideoV2Binding implements ViewBinding {
  /**
   * Same instance as ctlRoot. getRoot returns this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final ImageView imgHeadicon;

  @NonNull
  public final RoundAngleImageView imgSeal;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeVideoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRoot, @NonNull ImageView imgHeadicon,
      @NonNull RoundAngleImageView imgSeal, @NonNull TextView tvLikeNum,
      @NonNull TextView tvNickname, @NonNull TextView tvPlayCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlRoot = ctlRoot;
    this.imgHeadicon = imgHeadicon;
    this.imgSeal = imgSeal;
    this.tvLikeNum = tvLikeNum;
    this.tvNickname = tvNickname;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which returns a detached tree without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container without adding
    // it. addView below performs the attach only on request and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.item_home_video_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoV2Binding bind(@NonNull View rootView) {
    // Casts the root up front and throws ClassCastException for a non-ConstraintLayout root.
    ConstraintLayout ctlRoot = (ConstraintLayout) rootView;

    int id;
    // id is overwritten just before each lookup, so the value left on break is always the id whose
    // findViewById returned null.
    missingId: {
      id = com.micknow.edu.R.id.img_headicon;
      ImageView imgHeadicon = rootView.findViewById(com.micknow.edu.R.id.img_headicon);
      if (imgHeadicon == null) {
        break missingId;
      }

      // img_seal comes from the com.solvoto.user R class and is typed as RoundAngleImageView. A
      // view with this id but another type would fail with ClassCastException at assignment, not
      // with the missing-view error.
      id = com.solvoto.user.R.id.img_seal;
      RoundAngleImageView imgSeal = rootView.findViewById(com.solvoto.user.R.id.img_seal);
      if (imgSeal == null) {
        break missingId;
      }

      // tv_like_num is taken from this module's R, while the avatar, nickname and title ids come
      // from com.micknow.edu.R.
      id = R.id.tv_like_num;
      TextView tvLikeNum = rootView.findViewById(R.id.tv_like_num);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(com.micknow.edu.R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(R.id.tv_play_count);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.micknow.edu.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reachable when all six lookups succeed.
      return new ItemHomeVideoV2Binding((ConstraintLayout) rootView, ctlRoot, imgHeadicon, imgSeal,
          tvLikeNum, tvNickname, tvPlayCount, tvTitle);
    }
    // Example: if tv_title is absent, the five earlier lookups pass, id holds tv_title's id, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
