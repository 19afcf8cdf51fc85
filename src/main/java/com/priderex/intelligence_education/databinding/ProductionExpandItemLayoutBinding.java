/*
 * Provides a typed holder for the production_expand_item_layout view tree: a LinearLayout root
 * plus twelve child views, among them two image views of different classes and a nested
 * LinearLayout. inflate creates the tree without attaching it, optionally adds it to a parent, and
 * delegates to bind. bind searches the tree for each of the twelve ids in a fixed order, collects
 * the views, and constructs the holder only when all were found; otherwise it throws a
 * NullPointerException naming the first missing id. The instance keeps no state beyond these final
 * references.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.RoundAngleImageView;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.CircleImageView;

public final class ProductionExpandItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgExpandCover;

  @NonNull
  public final CircleImageView imgUserHead;

  @NonNull
  public final LinearLayout llLiveData;

  @NonNull
  public final TextView txtButtonUnbind;

  @NonNull
  public final TextView txtCollectNum;

  @NonNull
  public final TextView txtCommentNum;

  @NonNull
  public final TextView txtExpandClass;

  @NonNull
  public final TextView txtExpandTime;

  @NonNull
  public final TextView txtExpandTitle;

  @NonNull
  public final TextView txtExpandUserName;

  @NonNull
  public final TextView txtLikeNum;

  @NonNull
  public final TextView txtWatchNum;

  /**
   * Private so that bind is the only caller; twelve of the parameters are view references passed
   * in the same order as bind's lookups, and because ten of them are TextViews, swapping two
   * adjacent arguments would still compile while binding the wrong views.
   */
  private ProductionExpandItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgExpandCover, @NonNull CircleImageView imgUserHead,
      @NonNull LinearLayout llLiveData, @NonNull TextView txtButtonUnbind,
      @NonNull TextView txtCollectNum, @NonNull TextView txtCommentNum,
      @NonNull TextView txtExpandClass, @NonNull TextView txtExpandTime,
      @NonNull TextView txtExpandTitle, @NonNull TextView txtExpandUserName,
      @NonNull TextView txtLikeNum, @NonNull TextView txtWatchNum) {
    this.rootView = rootView;
    this.imgExpandCover = imgExpandCover;
    this.imgUserHead = imgUserHead;
    this.llLiveData = llLiveData;
    this.txtButtonUnbind = txtButtonUnbind;
    this.txtCollectNum = txtCollectNum;
    this.txtCommentNum = txtCommentNum;
    this.txtExpandClass = txtExpandClass;
    this.txtExpandTime = txtExpandTime;
    this.txtExpandTitle = txtExpandTitle;
    this.txtExpandUserName = txtExpandUserName;
    this.txtLikeNum = txtLikeNum;
    this.txtWatchNum = txtWatchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static ProductionExpandItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout attributes are not applied until the view is added
    // to a parent with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductionExpandItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root instead of parent, so bind always
    // receives this layout's root.
    View root = inflater.inflate(R.layout.production_expand_item_layout, parent, false);
    // Manual attach; parent must be non-null when attachToParent is true, otherwise parent.addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductionExpandItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every break here lands after the block with id set to the lookup that just failed, so the
    // error names exactly one id, the first missing in this alphabetical order.
    missingId: {
      id = R.id.img_expand_cover;
      RoundAngleImageView imgExpandCover = rootView.findViewById(R.id.img_expand_cover);
      if (imgExpandCover == null) {
        break missingId;
      }

      // findViewById is generic, so the result is cast at this assignment; if the view with this
      // id is not a CircleImageView the method throws ClassCastException here rather than taking
      // the missing-view path.
      id = R.id.img_user_head;
      CircleImageView imgUserHead = rootView.findViewById(R.id.img_user_head);
      if (imgUserHead == null) {
        break missingId;
      }

      // A LinearLayout child is looked up like any other view, so it must carry this id somewhere
      // inside rootView, including rootView itself.
      id = R.id.ll_live_data;
      LinearLayout llLiveData = rootView.findViewById(R.id.ll_live_data);
      if (llLiveData == null) {
        break missingId;
      }

      id = R.id.txt_button_unbind;
      TextView txtButtonUnbind = rootView.findViewById(R.id.txt_button_unbind);
      if (txtButtonUnbind == null) {
        break missingId;
      }

      id = R.id.txt_collect_num;
      TextView txtCollectNum = rootView.findViewById(R.id.txt_collect_num);
      if (txtCollectNum == null) {
        break missingId;
      }

      id = R.id.txt_comment_num;
      TextView txtCommentNum = rootView.findViewById(R.id.txt_comment_num);
      if (txtCommentNum == null) {
        break missingId;
      }

      id = R.id.txt_expand_class;
      TextView txtExpandClass = rootView.findViewById(R.id.txt_expand_class);
      if (txtExpandClass == null) {
        break missingId;
      }

      id = R.id.txt_expand_time;
      TextView txtExpandTime = rootView.findViewById(R.id.txt_expand_time);
      if (txtExpandTime == null) {
        break missingId;
      }

      id = R.id.txt_expand_title;
      TextView txtExpandTitle = rootView.findViewById(R.id.txt_expand_title);
      if (txtExpandTitle == null) {
        break missingId;
      }

      id = R.id.txt_expand_user_name;
      TextView txtExpandUserName = rootView.findViewById(R.id.txt_expand_user_name);
      if (txtExpandUserName == null) {
        break missingId;
      }

      id = R.id.txt_like_num;
      TextView txtLikeNum = rootView.findViewById(R.id.txt_like_num);
      if (txtLikeNum == null) {
        break missingId;
      }

      // Last check; reaching the return below means all twelve lookups succeeded.
      id = R.id.txt_watch_num;
      TextView txtWatchNum = rootView.findViewById(R.id.txt_watch_num);
      if (txtWatchNum == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException even when every child id is present.
      return new ProductionExpandItemLayoutBinding((LinearLayout) rootView, imgExpandCover,
          imgUserHead, llLiveData, txtButtonUnbind, txtCollectNum, txtCommentNum, txtExpandClass,
          txtExpandTime, txtExpandTitle, txtExpandUserName, txtLikeNum, txtWatchNum);
    }
    // getResourceName can itself throw Resources.NotFoundException when id does not exist in these
    // resources, replacing the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
