/*
 * Binds an expandable list item: a LinearLayout root with a RoundAngleImageView, a
 * CircleImageView, two nested LinearLayouts and eleven TextViews. inflate creates the tree and
 * delegates to bind, and bind can also wrap an existing root. bind finds the fifteen children by
 * id in declaration order and passes them to the private constructor. If any lookup returns null,
 * no instance is built and a NullPointerException reports the id that failed first.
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

public final class MyExpandItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgLiveCover;

  @NonNull
  public final CircleImageView imgUserHead;

  @NonNull
  public final LinearLayout llExpandedOpusName;

  @NonNull
  public final LinearLayout llLiveData;

  @NonNull
  public final TextView txtButtonCompile;

  @NonNull
  public final TextView txtButtonShare;

  @NonNull
  public final TextView txtButtonUnbind;

  @NonNull
  public final TextView txtCollectNum;

  @NonNull
  public final TextView txtCommentNum;

  @NonNull
  public final TextView txtExpandedName;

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
   * Only bind calls this, after checking each child for null, so every field holds a real view
   * from the root's subtree once an instance exists.
   */
  private MyExpandItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgLiveCover, @NonNull CircleImageView imgUserHead,
      @NonNull LinearLayout llExpandedOpusName, @NonNull LinearLayout llLiveData,
      @NonNull TextView txtButtonCompile, @NonNull TextView txtButtonShare,
      @NonNull TextView txtButtonUnbind, @NonNull TextView txtCollectNum,
      @NonNull TextView txtCommentNum, @NonNull TextView txtExpandedName,
      @NonNull TextView txtLikeNum, @NonNull TextView txtLiveClass, @NonNull TextView txtLiveTime,
      @NonNull TextView txtLiveTitle, @NonNull TextView txtWatchNum) {
    this.rootView = rootView;
    this.imgLiveCover = imgLiveCover;
    this.imgUserHead = imgUserHead;
    this.llExpandedOpusName = llExpandedOpusName;
    this.llLiveData = llLiveData;
    this.txtButtonCompile = txtButtonCompile;
    this.txtButtonShare = txtButtonShare;
    this.txtButtonUnbind = txtButtonUnbind;
    this.txtCollectNum = txtCollectNum;
    this.txtCommentNum = txtCommentNum;
    this.txtExpandedName = txtExpandedName;
    this.txtLikeNum = txtLikeNum;
    this.txtLiveClass = txtLiveClass;
    this.txtLiveTime = txtLiveTime;
    this.txtLiveTitle = txtLiveTitle;
    this.txtWatchNum = txtWatchNum;
  }

  /**
   * Returns the exact view bind received; adding this view to a container shows all fifteen
   * children together.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyExpandItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from its XML layout attributes;
    // whatever container adds it later supplies the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyExpandItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching keeps the inflated root as the returned view and bases
    // its layout params on the parent; addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.my_expand_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyExpandItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each lookup writes id before searching, so a break exits with id naming the child just
    // missed. If txt_button_share is absent, for example, the first five lookups pass, the sixth
    // breaks, and the ten after it are skipped.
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

      id = R.id.ll_expanded_opusName;
      LinearLayout llExpandedOpusName = rootView.findViewById(id);
      if (llExpandedOpusName == null) {
        break missingId;
      }

      id = R.id.ll_live_data;
      LinearLayout llLiveData = rootView.findViewById(id);
      if (llLiveData == null) {
        break missingId;
      }

      id = R.id.txt_button_compile;
      TextView txtButtonCompile = rootView.findViewById(id);
      if (txtButtonCompile == null) {
        break missingId;
      }

      id = R.id.txt_button_share;
      TextView txtButtonShare = rootView.findViewById(id);
      if (txtButtonShare == null) {
        break missingId;
      }

      id = R.id.txt_button_unbind;
      TextView txtButtonUnbind = rootView.findViewById(id);
      if (txtButtonUnbind == null) {
        break missingId;
      }

      id = R.id.txt_collect_num;
      TextView txtCollectNum = rootView.findViewById(id);
      if (txtCollectNum == null) {
        break missingId;
      }

      id = R.id.txt_comment_num;
      TextView txtCommentNum = rootView.findViewById(id);
      if (txtCommentNum == null) {
        break missingId;
      }

      id = R.id.txt_expanded_name;
      TextView txtExpandedName = rootView.findViewById(id);
      if (txtExpandedName == null) {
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

      // The root is cast to LinearLayout only after all fifteen lookups succeed; a root of another
      // type throws ClassCastException here rather than the missing-id exception.
      return new MyExpandItemLayoutBinding((LinearLayout) rootView, imgLiveCover, imgUserHead,
          llExpandedOpusName, llLiveData, txtButtonCompile, txtButtonShare, txtButtonUnbind,
          txtCollectNum, txtCommentNum, txtExpandedName, txtLikeNum, txtLiveClass, txtLiveTime,
          txtLiveTitle, txtWatchNum);
    }
    // getResourceName renders the failed id as package:type/entry, so the exception text names the
    // layout's missing id entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
