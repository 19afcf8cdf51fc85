/*
 * Binds a list item layout with a LinearLayout root, a RoundAngleImageView, a nested LinearLayout
 * and eight TextViews. inflate creates the tree and delegates to bind, and bind also serves
 * callers that already hold a root view. bind looks up the ten children in declaration order and
 * passes them to the private constructor, so a finished instance holds every child. If any child
 * is absent, no instance is built and the id of the first absent child is reported in a
 * NullPointerException.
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

public final class MyCatalogManageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgLiveCover;

  @NonNull
  public final LinearLayout llLiveData;

  @NonNull
  public final TextView txtButtonCatalogNum;

  @NonNull
  public final TextView txtCollectNum;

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
   * Private, so every instance comes from bind, which has already null-checked each argument; the
   * final fields therefore stay non-null for the life of the object.
   */
  private MyCatalogManageItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgLiveCover, @NonNull LinearLayout llLiveData,
      @NonNull TextView txtButtonCatalogNum, @NonNull TextView txtCollectNum,
      @NonNull TextView txtCommentNum, @NonNull TextView txtLikeNum, @NonNull TextView txtLiveClass,
      @NonNull TextView txtLiveTime, @NonNull TextView txtLiveTitle,
      @NonNull TextView txtWatchNum) {
    this.rootView = rootView;
    this.imgLiveCover = imgLiveCover;
    this.llLiveData = llLiveData;
    this.txtButtonCatalogNum = txtButtonCatalogNum;
    this.txtCollectNum = txtCollectNum;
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
  public static MyCatalogManageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCatalogManageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. With true, the
    // inflater would return the parent itself, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.my_catalog_manage_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCatalogManageItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // findViewById searches the root and its descendants, so each child may sit at any depth. A
    // break jumps past the return with id still set; if txt_comment_num is missing, for example,
    // the five lookups before it succeed and the four after it never run.
    missingId: {
      id = com.micknow.edu.R.id.img_live_cover;
      RoundAngleImageView imgLiveCover = rootView.findViewById(id);
      if (imgLiveCover == null) {
        break missingId;
      }

      id = R.id.ll_live_data;
      LinearLayout llLiveData = rootView.findViewById(id);
      if (llLiveData == null) {
        break missingId;
      }

      id = R.id.txt_button_catalog_num;
      TextView txtButtonCatalogNum = rootView.findViewById(id);
      if (txtButtonCatalogNum == null) {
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

      // The cast requires a LinearLayout root; it runs only after all ten lookups pass, so a wrong
      // root type surfaces as ClassCastException rather than the missing-id error.
      return new MyCatalogManageItemLayoutBinding((LinearLayout) rootView, imgLiveCover, llLiveData,
          txtButtonCatalogNum, txtCollectNum, txtCommentNum, txtLikeNum, txtLiveClass, txtLiveTime,
          txtLiveTitle, txtWatchNum);
    }
    // getResourceName yields the package:type/entry form, for example ending in id/txt_live_title,
    // which pinpoints the id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
