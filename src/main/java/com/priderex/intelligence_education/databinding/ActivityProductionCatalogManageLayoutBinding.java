/*
 * Gives typed, non-null references to the views of the production catalog manage layout. A caller
 * gets an instance in one of two ways: inflate the layout through either inflate overload, or hand
 * an already inflated root to bind. Both inflate paths end in bind, which looks up twelve child
 * views by id and builds the instance only when all of them are found. The root is cast to
 * LinearLayout and exposed through getRoot. The twelve child views are public final fields that do
 * not change after construction.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.RoundAngleImageView;
import com.priderex.intelligence_education.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityProductionCatalogManageLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out only through getRoot; it is the same view that was
   * passed into bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgLiveCover;

  @NonNull
  public final LinearLayout llLiveData;

  @NonNull
  public final RecyclerView rcyWshare;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtCollectNum;

  @NonNull
  public final TextView txtCommentNum;

  @NonNull
  public final TextView txtCreateCatalog;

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
   * Private so that every instance comes from bind, which has already checked that each argument
   * was found in the tree and is not null.
   */
  private ActivityProductionCatalogManageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgLiveCover, @NonNull LinearLayout llLiveData,
      @NonNull RecyclerView rcyWshare, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView txtCollectNum, @NonNull TextView txtCommentNum,
      @NonNull TextView txtCreateCatalog, @NonNull TextView txtLikeNum,
      @NonNull TextView txtLiveClass, @NonNull TextView txtLiveTime,
      @NonNull TextView txtLiveTitle, @NonNull TextView txtWatchNum) {
    this.rootView = rootView;
    this.imgLiveCover = imgLiveCover;
    this.llLiveData = llLiveData;
    this.rcyWshare = rcyWshare;
    this.refreshLayout = refreshLayout;
    this.txtCollectNum = txtCollectNum;
    this.txtCommentNum = txtCommentNum;
    this.txtCreateCatalog = txtCreateCatalog;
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
  public static ActivityProductionCatalogManageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionCatalogManageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. The parent is
    // still passed so the root's layout params are generated from it, and the attach is then done
    // by hand on the next line. This way the inflater returns the layout's own root rather than
    // the parent, which is the view bind has to search.
    View root = inflater.inflate(R.layout.activity_production_catalog_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionCatalogManageLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below, and only a run where every
    // lookup succeeds reaches the return inside. Lookups go in a fixed order, so the error names
    // only the first missing view. For example, with img_live_cover present and ll_live_data
    // absent, id holds ll_live_data's value at the break and rcy_wshare is never searched.
    missingId: {
      // Set before each lookup, not after, so that id already names the view when its null check
      // breaks out.
      id = com.micknow.edu.R.id.img_live_cover;
      RoundAngleImageView imgLiveCover = rootView.findViewById(com.micknow.edu.R.id.img_live_cover);
      if (imgLiveCover == null) {
        break missingId;
      }

      id = R.id.ll_live_data;
      LinearLayout llLiveData = rootView.findViewById(R.id.ll_live_data);
      if (llLiveData == null) {
        break missingId;
      }

      id = R.id.rcy_wshare;
      RecyclerView rcyWshare = rootView.findViewById(R.id.rcy_wshare);
      if (rcyWshare == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.refreshLayout;
      // This lookup and img_live_cover's use an id constant from a different id class than the
      // rest. findViewById returns null, and bind then throws, unless the view in this layout
      // carries exactly that id value.
      SmartRefreshLayout refreshLayout = rootView.findViewById(com.micknow.edu.R.id.refreshLayout);
      if (refreshLayout == null) {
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

      id = R.id.txt_create_catalog;
      TextView txtCreateCatalog = rootView.findViewById(R.id.txt_create_catalog);
      if (txtCreateCatalog == null) {
        break missingId;
      }

      id = R.id.txt_like_num;
      TextView txtLikeNum = rootView.findViewById(R.id.txt_like_num);
      if (txtLikeNum == null) {
        break missingId;
      }

      id = R.id.txt_live_class;
      TextView txtLiveClass = rootView.findViewById(R.id.txt_live_class);
      if (txtLiveClass == null) {
        break missingId;
      }

      id = R.id.txt_live_time;
      TextView txtLiveTime = rootView.findViewById(R.id.txt_live_time);
      if (txtLiveTime == null) {
        break missingId;
      }

      id = R.id.txt_live_title;
      TextView txtLiveTitle = rootView.findViewById(R.id.txt_live_title);
      if (txtLiveTitle == null) {
        break missingId;
      }

      id = R.id.txt_watch_num;
      TextView txtWatchNum = rootView.findViewById(R.id.txt_watch_num);
      if (txtWatchNum == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException instead of with the missing-view error.
      return new ActivityProductionCatalogManageLayoutBinding((LinearLayout) rootView, imgLiveCover,
          llLiveData, rcyWshare, refreshLayout, txtCollectNum, txtCommentNum, txtCreateCatalog,
          txtLikeNum, txtLiveClass, txtLiveTime, txtLiveTitle, txtWatchNum);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
