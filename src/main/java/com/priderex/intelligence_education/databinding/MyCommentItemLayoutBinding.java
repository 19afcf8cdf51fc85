/*
 * Binds a comment list item: a LinearLayout root with two image views, a nested LinearLayout, an
 * ExpandableTextView and eight TextViews. inflate creates the tree and delegates to bind, which
 * can also wrap a root the caller already has. bind looks up each of the twelve children by id in
 * declaration order, then builds the object through the private constructor. The first child that
 * cannot be found stops the process with a NullPointerException naming its id, so no partly filled
 * binding ever exists.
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

import com.priderex.common.baseview.views.ExpandableTextView;
import com.priderex.common.baseview.views.RoundAngleImageView;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.CircleImageView;

public final class MyCommentItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgLiveCover;

  @NonNull
  public final CircleImageView imgUserHead;

  @NonNull
  public final LinearLayout llLiveData;

  @NonNull
  public final TextView txtButtonDeleteComment;

  @NonNull
  public final TextView txtCollectNum;

  /**
   * Typed as ExpandableTextView, so the generic findViewById result is cast to that type on
   * assignment in bind; a plain TextView at this id would throw ClassCastException there instead
   * of reporting a missing id.
   */
  @NonNull
  public final ExpandableTextView txtComment;

  @NonNull
  public final TextView txtCommentNum;

  @NonNull
  public final TextView txtLikeNum;

  @NonNull
  public final TextView txtLiveClass;

  @NonNull
  public final TextView txtLiveTime;

  @NonNull
  public final TextView txtLiveTitle;

  @NonNull
  public final TextView txtWatchNum;

  /**
   * Reached only from bind after every lookup has returned non-null, so none of these final fields
   * is ever null.
   */
  private MyCommentItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgLiveCover, @NonNull CircleImageView imgUserHead,
      @NonNull LinearLayout llLiveData, @NonNull TextView txtButtonDeleteComment,
      @NonNull TextView txtCollectNum, @NonNull ExpandableTextView txtComment,
      @NonNull TextView txtCommentNum, @NonNull TextView txtLikeNum, @NonNull TextView txtLiveClass,
      @NonNull TextView txtLiveTime, @NonNull TextView txtLiveTitle,
      @NonNull TextView txtWatchNum) {
    this.rootView = rootView;
    this.imgLiveCover = imgLiveCover;
    this.imgUserHead = imgUserHead;
    this.llLiveData = llLiveData;
    this.txtButtonDeleteComment = txtButtonDeleteComment;
    this.txtCollectNum = txtCollectNum;
    this.txtComment = txtComment;
    this.txtCommentNum = txtCommentNum;
    this.txtLikeNum = txtLikeNum;
    this.txtLiveClass = txtLiveClass;
    this.txtLiveTime = txtLiveTime;
    this.txtLiveTitle = txtLiveTitle;
    this.txtWatchNum = txtWatchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCommentItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root, not the parent, while still
    // deriving layout params from the parent. addView then attaches the root only when asked.
    View root = inflater.inflate(R.layout.my_comment_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCommentItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // All twelve lookups share one id variable so the throw below can report whichever failed. For
    // example, if img_user_head is missing, the first lookup succeeds, the second breaks, and the
    // error names img_user_head while the other ten ids are never searched.
    missingId: {
      id = com.micknow.edu.R.id.img_live_cover;
      RoundAngleImageView imgLiveCover = rootView.findViewById(id);
      if (imgLiveCover == null) {
        break missingId;
      }

      id = R.id.img_user_head;
      CircleImageView imgUserHead = rootView.findViewById(id);
      if (imgUserHead == null) {
        break missingId;
      }

      id = R.id.ll_live_data;
      LinearLayout llLiveData = rootView.findViewById(id);
      if (llLiveData == null) {
        break missingId;
      }

      id = R.id.txt_button_delete_comment;
      TextView txtButtonDeleteComment = rootView.findViewById(id);
      if (txtButtonDeleteComment == null) {
        break missingId;
      }

      id = R.id.txt_collect_num;
      TextView txtCollectNum = rootView.findViewById(id);
      if (txtCollectNum == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      ExpandableTextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_comment_num;
      TextView txtCommentNum = rootView.findViewById(id);
      if (txtCommentNum == null) {
        break missingId;
      }

      id = R.id.txt_like_num;
      TextView txtLikeNum = rootView.findViewById(id);
      if (txtLikeNum == null) {
        break missingId;
      }

      id = R.id.txt_live_class;
      TextView txtLiveClass = rootView.findViewById(id);
      if (txtLiveClass == null) {
        break missingId;
      }

      id = R.id.txt_live_time;
      TextView txtLiveTime = rootView.findViewById(id);
      if (txtLiveTime == null) {
        break missingId;
      }

      id = R.id.txt_live_title;
      TextView txtLiveTitle = rootView.findViewById(id);
      if (txtLiveTitle == null) {
        break missingId;
      }

      id = R.id.txt_watch_num;
      TextView txtWatchNum = rootView.findViewById(id);
      if (txtWatchNum == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after all lookups; bind on a root of another
      // type that does contain all twelve ids fails here with ClassCastException.
      return new MyCommentItemLayoutBinding((LinearLayout) rootView, imgLiveCover, imgUserHead,
          llLiveData, txtButtonDeleteComment, txtCollectNum, txtComment, txtCommentNum, txtLikeNum,
          txtLiveClass, txtLiveTime, txtLiveTitle, txtWatchNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the resource, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
