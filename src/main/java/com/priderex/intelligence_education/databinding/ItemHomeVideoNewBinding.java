/*
 * Keeps typed references to the views of a home video list item, so callers do not repeat
 * findViewById lookups. Both inflate overloads build the view tree from the item_home_video_new
 * layout and pass its root to bind. bind can also be called on a tree that is already inflated. It
 * finds six child views by id and stops at the first one it cannot find. The returned object never
 * changes, and every field points into the one tree that getRoot returns.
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

public final class ItemHomeVideoNewBinding implements ViewBinding {
  /**
   * This is the same instance as ctlRoot, because bind passes the cast root view for both
   * arguments.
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
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtLikeNum;

  private ItemHomeVideoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRoot, @NonNull ImageView imgHeadicon,
      @NonNull RoundAngleImageView imgSeal, @NonNull TextView tvNickname,
      @NonNull TextView tvPlayCount, @NonNull TextView tvTitle, @NonNull TextView txtLikeNum) {
    this.rootView = rootView;
    this.ctlRoot = ctlRoot;
    this.imgHeadicon = imgHeadicon;
    this.imgSeal = imgSeal;
    this.tvNickname = tvNickname;
    this.tvPlayCount = tvPlayCount;
    this.tvTitle = tvTitle;
    this.txtLikeNum = txtLikeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root's XML
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below. Passing
    // the parent still lets the inflater create layout params suited to it. If attachToParent is
    // true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_video_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoNewBinding bind(@NonNull View rootView) {
    // This cast throws ClassCastException unless the layout's root element is a ConstraintLayout.
    ConstraintLayout ctlRoot = (ConstraintLayout) rootView;

    int id;
    // Each step stores the id before its lookup. A break therefore leaves id naming the view that
    // was not found, and the remaining lookups are skipped.
    missingId: {
      // Some ids come from the com.micknow.edu and com.solvoto.user R classes instead of this
      // module's R, so the layout must define its views under those ids.
      id = com.micknow.edu.R.id.img_headicon;
      ImageView imgHeadicon = rootView.findViewById(com.micknow.edu.R.id.img_headicon);
      if (imgHeadicon == null) {
        break missingId;
      }

      id = com.solvoto.user.R.id.img_seal;
      RoundAngleImageView imgSeal = rootView.findViewById(com.solvoto.user.R.id.img_seal);
      if (imgSeal == null) {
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

      id = R.id.txt_like_num;
      TextView txtLikeNum = rootView.findViewById(R.id.txt_like_num);
      if (txtLikeNum == null) {
        break missingId;
      }

      return new ItemHomeVideoNewBinding((ConstraintLayout) rootView, ctlRoot, imgHeadicon, imgSeal,
          tvNickname, tvPlayCount, tvTitle, txtLikeNum);
    }
    // Example: if the layout lacks tv_play_count, id still holds that id, and the message ends
    // with its package:id/tv_play_count resource name. An id with no matching resource would make
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
