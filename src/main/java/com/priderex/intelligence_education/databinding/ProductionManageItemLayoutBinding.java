/*
 * Gives typed access to the production_manage_item_layout view tree: a LinearLayout root and
 * twenty-four child views, mostly TextViews plus one image view and several LinearLayout
 * containers. The inflate overloads inflate the layout unattached, optionally add it to a parent,
 * and call bind. bind walks twenty-four lookups in alphabetical id order, stops at the first one
 * that returns null and throws a NullPointerException carrying that id's resource name; only when
 * all succeed does it call the private constructor. Callers then read the public fields directly;
 * the class holds no mutable state.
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

public final class ProductionManageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView imgLiveCover;

  @NonNull
  public final LinearLayout llLiveData;

  @NonNull
  public final LinearLayout llProductOperation1;

  @NonNull
  public final LinearLayout llProductOperation2;

  @NonNull
  public final LinearLayout llProductOperation3;

  @NonNull
  public final LinearLayout llProductOperation4;

  @NonNull
  public final LinearLayout llProductionDetail;

  @NonNull
  public final TextView productAbarbeitungReason;

  @NonNull
  public final TextView txtButtonAbarbeitungDelete;

  @NonNull
  public final TextView txtButtonCatalogManage;

  @NonNull
  public final TextView txtButtonCheckingDelete;

  @NonNull
  public final TextView txtButtonCommentManage;

  @NonNull
  public final TextView txtButtonCompile;

  @NonNull
  public final TextView txtButtonDelete;

  @NonNull
  public final TextView txtButtonExpandManage;

  @NonNull
  public final TextView txtChecking;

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
  public final TextView txtProductAbarbeitungCompile;

  @NonNull
  public final TextView txtWatchNum;

  /**
   * The only constructor is private and called only from bind with views already checked for null;
   * eighteen of the parameters are TextViews, most in adjacent positions, so an out-of-order
   * argument in bind compiles silently and leaves two fields pointing at each other's views.
   */
  private ProductionManageItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView imgLiveCover, @NonNull LinearLayout llLiveData,
      @NonNull LinearLayout llProductOperation1, @NonNull LinearLayout llProductOperation2,
      @NonNull LinearLayout llProductOperation3, @NonNull LinearLayout llProductOperation4,
      @NonNull LinearLayout llProductionDetail, @NonNull TextView productAbarbeitungReason,
      @NonNull TextView txtButtonAbarbeitungDelete, @NonNull TextView txtButtonCatalogManage,
      @NonNull TextView txtButtonCheckingDelete, @NonNull TextView txtButtonCommentManage,
      @NonNull TextView txtButtonCompile, @NonNull TextView txtButtonDelete,
      @NonNull TextView txtButtonExpandManage, @NonNull TextView txtChecking,
      @NonNull TextView txtCollectNum, @NonNull TextView txtCommentNum,
      @NonNull TextView txtLikeNum, @NonNull TextView txtLiveClass, @NonNull TextView txtLiveTime,
      @NonNull TextView txtLiveTitle, @NonNull TextView txtProductAbarbeitungCompile,
      @NonNull TextView txtWatchNum) {
    this.rootView = rootView;
    this.imgLiveCover = imgLiveCover;
    this.llLiveData = llLiveData;
    this.llProductOperation1 = llProductOperation1;
    this.llProductOperation2 = llProductOperation2;
    this.llProductOperation3 = llProductOperation3;
    this.llProductOperation4 = llProductOperation4;
    this.llProductionDetail = llProductionDetail;
    this.productAbarbeitungReason = productAbarbeitungReason;
    this.txtButtonAbarbeitungDelete = txtButtonAbarbeitungDelete;
    this.txtButtonCatalogManage = txtButtonCatalogManage;
    this.txtButtonCheckingDelete = txtButtonCheckingDelete;
    this.txtButtonCommentManage = txtButtonCommentManage;
    this.txtButtonCompile = txtButtonCompile;
    this.txtButtonDelete = txtButtonDelete;
    this.txtButtonExpandManage = txtButtonExpandManage;
    this.txtChecking = txtChecking;
    this.txtCollectNum = txtCollectNum;
    this.txtCommentNum = txtCommentNum;
    this.txtLikeNum = txtLikeNum;
    this.txtLiveClass = txtLiveClass;
    this.txtLiveTime = txtLiveTime;
    this.txtLiveTitle = txtLiveTitle;
    this.txtProductAbarbeitungCompile = txtProductAbarbeitungCompile;
    this.txtWatchNum = txtWatchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, already cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ProductionManageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout attributes are not turned into
    // LayoutParams until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductionManageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent; a given
    // parent still provides LayoutParams for that root.
    View root = inflater.inflate(R.layout.production_manage_item_layout, parent, false);
    // Attaching happens after inflation; when attachToParent is true parent must not be null, or
    // parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductionManageItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks here with id already set to the failing id, and every path into the
    // code after the block passes such an assignment, so id is always initialized there.
    missingId: {
      // This first id is taken from another package's R class, while every later lookup uses this
      // module's R; both refer to ids inside the same inflated tree.
      id = com.micknow.edu.R.id.img_live_cover;
      // findViewById searches rootView and its descendants; if an id occurs more than once in the
      // tree, only one of the matches is bound.
      RoundAngleImageView imgLiveCover = rootView.findViewById(com.micknow.edu.R.id.img_live_cover);
      if (imgLiveCover == null) {
        break missingId;
      }

      id = R.id.ll_live_data;
      LinearLayout llLiveData = rootView.findViewById(R.id.ll_live_data);
      if (llLiveData == null) {
        break missingId;
      }

      // The four numbered containers are looked up separately in numeric order; each must have its
      // own id, and a missing one is reported before ll_production_detail and every TextView.
      id = R.id.ll_product_operation_1;
      LinearLayout llProductOperation1 = rootView.findViewById(R.id.ll_product_operation_1);
      if (llProductOperation1 == null) {
        break missingId;
      }

      id = R.id.ll_product_operation_2;
      LinearLayout llProductOperation2 = rootView.findViewById(R.id.ll_product_operation_2);
      if (llProductOperation2 == null) {
        break missingId;
      }

      id = R.id.ll_product_operation_3;
      LinearLayout llProductOperation3 = rootView.findViewById(R.id.ll_product_operation_3);
      if (llProductOperation3 == null) {
        break missingId;
      }

      id = R.id.ll_product_operation_4;
      LinearLayout llProductOperation4 = rootView.findViewById(R.id.ll_product_operation_4);
      if (llProductOperation4 == null) {
        break missingId;
      }

      id = R.id.ll_production_detail;
      LinearLayout llProductionDetail = rootView.findViewById(R.id.ll_production_detail);
      if (llProductionDetail == null) {
        break missingId;
      }

      // From here on, every lookup is a TextView; a view with one of these ids that is not a
      // TextView makes the assignment throw ClassCastException instead of reaching the
      // missing-view path.
      id = R.id.product_abarbeitung_reason;
      TextView productAbarbeitungReason = rootView.findViewById(R.id.product_abarbeitung_reason);
      if (productAbarbeitungReason == null) {
        break missingId;
      }

      id = R.id.txt_button_abarbeitung_delete;
      TextView txtButtonAbarbeitungDelete = rootView.findViewById(R.id.txt_button_abarbeitung_delete);
      if (txtButtonAbarbeitungDelete == null) {
        break missingId;
      }

      id = R.id.txt_button_catalog_manage;
      TextView txtButtonCatalogManage = rootView.findViewById(R.id.txt_button_catalog_manage);
      if (txtButtonCatalogManage == null) {
        break missingId;
      }

      id = R.id.txt_button_checking_delete;
      TextView txtButtonCheckingDelete = rootView.findViewById(R.id.txt_button_checking_delete);
      if (txtButtonCheckingDelete == null) {
        break missingId;
      }

      id = R.id.txt_button_comment_manage;
      TextView txtButtonCommentManage = rootView.findViewById(R.id.txt_button_comment_manage);
      if (txtButtonCommentManage == null) {
        break missingId;
      }

      id = R.id.txt_button_compile;
      TextView txtButtonCompile = rootView.findViewById(R.id.txt_button_compile);
      if (txtButtonCompile == null) {
        break missingId;
      }

      id = R.id.txt_button_delete;
      TextView txtButtonDelete = rootView.findViewById(R.id.txt_button_delete);
      if (txtButtonDelete == null) {
        break missingId;
      }

      id = R.id.txt_button_expand_manage;
      TextView txtButtonExpandManage = rootView.findViewById(R.id.txt_button_expand_manage);
      if (txtButtonExpandManage == null) {
        break missingId;
      }

      // Alphabetical order decides which id is reported: if txt_checking and txt_watch_num are
      // both absent, the message names txt_checking because it is checked first.
      id = R.id.txt_checking;
      TextView txtChecking = rootView.findViewById(R.id.txt_checking);
      if (txtChecking == null) {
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

      id = R.id.txt_product_abarbeitung_compile;
      TextView txtProductAbarbeitungCompile = rootView.findViewById(R.id.txt_product_abarbeitung_compile);
      if (txtProductAbarbeitungCompile == null) {
        break missingId;
      }

      // Final lookup; getting past it means all twenty-four views were found and the constructor
      // is reached.
      id = R.id.txt_watch_num;
      TextView txtWatchNum = rootView.findViewById(R.id.txt_watch_num);
      if (txtWatchNum == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast throws
      // ClassCastException if rootView is not a LinearLayout, even when all child ids are present.
      return new ProductionManageItemLayoutBinding((LinearLayout) rootView, imgLiveCover, llLiveData,
          llProductOperation1, llProductOperation2, llProductOperation3, llProductOperation4,
          llProductionDetail, productAbarbeitungReason, txtButtonAbarbeitungDelete,
          txtButtonCatalogManage, txtButtonCheckingDelete, txtButtonCommentManage, txtButtonCompile,
          txtButtonDelete, txtButtonExpandManage, txtChecking, txtCollectNum, txtCommentNum,
          txtLikeNum, txtLiveClass, txtLiveTime, txtLiveTitle, txtProductAbarbeitungCompile,
          txtWatchNum);
    }
    // getResourceName gives the full package:type/entry form for the message, and throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
