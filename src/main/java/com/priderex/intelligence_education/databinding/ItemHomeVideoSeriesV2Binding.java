/*
 * Binds the item_home_video_series_v2 layout, a video item that adds a praise icon, a praise count
 * and a creation time to the usual title, nickname, play count and seal views. inflate creates the
 * tree and always passes its root to bind. bind checks eight descendants in a fixed order and
 * throws for the first one it cannot find. On success it returns an immutable holder whose fields
 * all belong to the tree exposed by getRoot.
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

public final class ItemHomeVideoSeriesV2Binding implements ViewBinding {
  /**
   * Refers to the same object as ctlRoot, since the root view itself is the ConstraintLayout
   * exposed as ctlRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final ImageView imgHeadicon;

  @NonNull
  public final ImageView imgPriase;

  @NonNull
  public final RoundAngleImageView imgSeal;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPlayCount;

  @NonNull
  public final TextView tvPraisenum;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeVideoSeriesV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRoot, @NonNull ImageView imgHeadicon,
      @NonNull ImageView imgPriase, @NonNull RoundAngleImageView imgSeal,
      @NonNull TextView tvCreateTime, @NonNull TextView tvNickname, @NonNull TextView tvPlayCount,
      @NonNull TextView tvPraisenum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlRoot = ctlRoot;
    this.imgHeadicon = imgHeadicon;
    this.imgPriase = imgPriase;
    this.imgSeal = imgSeal;
    this.tvCreateTime = tvCreateTime;
    this.tvNickname = tvNickname;
    this.tvPlayCount = tvPlayCount;
    this.tvPraisenum = tvPraisenum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideoSeriesV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so no container layout params are applied. Inside a RecyclerView
    // adapter, the three-argument form with attachToParent false is normally used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoSeriesV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_video_series_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoSeriesV2Binding bind(@NonNull View rootView) {
    // Assumes the layout root is a ConstraintLayout. Any other root type throws ClassCastException
    // before any child lookup runs.
    ConstraintLayout ctlRoot = (ConstraintLayout) rootView;

    int id;
    // Control leaves this block only by returning the finished binding or by breaking to the error
    // path below. At that point, id holds the lookup that failed.
    missingId: {
      id = com.micknow.edu.R.id.img_headicon;
      ImageView imgHeadicon = rootView.findViewById(com.micknow.edu.R.id.img_headicon);
      if (imgHeadicon == null) {
        break missingId;
      }

      // This module's own ids, such as img_priase and tv_create_time, sit alongside ids taken from
      // the com.micknow.edu and com.solvoto.user R classes. The layout has to use exactly these
      // ids.
      id = R.id.img_priase;
      ImageView imgPriase = rootView.findViewById(R.id.img_priase);
      if (imgPriase == null) {
        break missingId;
      }

      id = com.solvoto.user.R.id.img_seal;
      RoundAngleImageView imgSeal = rootView.findViewById(com.solvoto.user.R.id.img_seal);
      if (imgSeal == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(R.id.tv_create_time);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(com.micknow.edu.R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      // Lookups run in this order: headicon, priase, seal, create time, nickname, play count,
      // praisenum, title. With several views missing, only the earliest in this order is reported.
      id = R.id.tv_play_count;
      TextView tvPlayCount = rootView.findViewById(R.id.tv_play_count);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_praisenum;
      TextView tvPraisenum = rootView.findViewById(R.id.tv_praisenum);
      if (tvPraisenum == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.micknow.edu.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null, which keeps every @NonNull field
      // set.
      return new ItemHomeVideoSeriesV2Binding((ConstraintLayout) rootView, ctlRoot, imgHeadicon,
          imgPriase, imgSeal, tvCreateTime, tvNickname, tvPlayCount, tvPraisenum, tvTitle);
    }
    // Example: a layout without tv_praisenum fails after seven successful lookups, and the
    // exception text names the resource for that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
