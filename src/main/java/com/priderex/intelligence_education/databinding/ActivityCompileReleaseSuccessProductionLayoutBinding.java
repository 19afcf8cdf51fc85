/*
 * Turns the activity_compile_release_success_production_layout resource into a holder of typed,
 * non-null references to its named views. Both inflate overloads build the view tree and hand its
 * root to bind. bind looks up each required id under that root in a fixed order and only then
 * calls the private constructor, so an instance never exists with a missing view. If a lookup
 * comes back null, bind stops at that point and throws a NullPointerException naming the id it
 * failed on. The fields are final and set once, so callers read them directly after binding, and
 * the holder keeps no other state.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.ui.XCFlowLayout;
import com.priderex.intelligence_education.R;

/**
 * Implements ViewBinding, so code written against that interface can reach the layout root through
 * getRoot without knowing this concrete type.
 */
public final class ActivityCompileReleaseSuccessProductionLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the view it receives to that class. A layout whose
   * top element is some other view type fails with a ClassCastException there, after all the id
   * checks have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox allowCreateCatalog;

  @NonNull
  public final CheckBox allowCreateExpand;

  @NonNull
  public final Button btnReleaseProduction;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etProductionTitle;

  @NonNull
  public final EditText etProductionVideoIntroduce;

  /**
   * Declared with the XCFlowLayout class, so the element carrying flow_my_select must be that
   * class or a subclass. Any other type fails its assignment in bind with a ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final XCFlowLayout flowMySelect;

  @NonNull
  public final ImageView imgCreateCatalogQuery;

  @NonNull
  public final ImageView imgCreateExpandQuery;

  @NonNull
  public final ImageView imgPlayProduction;

  @NonNull
  public final RelativeLayout llCheckCatalogExpand;

  @NonNull
  public final LinearLayout llRelease;

  @NonNull
  public final LinearLayout llSelectClass;

  @NonNull
  public final LinearLayout llSelectLocalVideo;

  @NonNull
  public final LinearLayout llSelectTips;

  @NonNull
  public final LinearLayout llSelectVideo;

  @NonNull
  public final LinearLayout llShootVideo;

  @NonNull
  public final RadioButton rbProductionTypeByOther;

  @NonNull
  public final RadioButton rbProductionTypeBySelf;

  @NonNull
  public final RadioGroup rgProductionType;

  @NonNull
  public final RelativeLayout rtlVideoThumbnail;

  @NonNull
  public final ScrollView srcDetail;

  @NonNull
  public final TextView txtChangeCover;

  @NonNull
  public final TextView txtIntroduceNum;

  @NonNull
  public final TextView txtProductionClass;

  @NonNull
  public final TextView txtReleaseRule;

  @NonNull
  public final TextView txtTitleNum;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * Declared as plain View, so whatever element carries the view id satisfies it; only the id's
   * absence makes bind fail.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind, either directly or via inflate.
   * bind has already checked every argument for null, and the constructor itself only stores them.
   */
  private ActivityCompileReleaseSuccessProductionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox allowCreateCatalog, @NonNull CheckBox allowCreateExpand,
      @NonNull Button btnReleaseProduction, @NonNull CheckBox checkbox,
      @NonNull EditText etProductionTitle, @NonNull EditText etProductionVideoIntroduce,
      @NonNull XCFlowLayout flowMySelect, @NonNull ImageView imgCreateCatalogQuery,
      @NonNull ImageView imgCreateExpandQuery, @NonNull ImageView imgPlayProduction,
      @NonNull RelativeLayout llCheckCatalogExpand, @NonNull LinearLayout llRelease,
      @NonNull LinearLayout llSelectClass, @NonNull LinearLayout llSelectLocalVideo,
      @NonNull LinearLayout llSelectTips, @NonNull LinearLayout llSelectVideo,
      @NonNull LinearLayout llShootVideo, @NonNull RadioButton rbProductionTypeByOther,
      @NonNull RadioButton rbProductionTypeBySelf, @NonNull RadioGroup rgProductionType,
      @NonNull RelativeLayout rtlVideoThumbnail, @NonNull ScrollView srcDetail,
      @NonNull TextView txtChangeCover, @NonNull TextView txtIntroduceNum,
      @NonNull TextView txtProductionClass, @NonNull TextView txtReleaseRule,
      @NonNull TextView txtTitleNum, @NonNull ImageView videoThumbnail, @NonNull View view) {
    this.rootView = rootView;
    this.allowCreateCatalog = allowCreateCatalog;
    this.allowCreateExpand = allowCreateExpand;
    this.btnReleaseProduction = btnReleaseProduction;
    this.checkbox = checkbox;
    this.etProductionTitle = etProductionTitle;
    this.etProductionVideoIntroduce = etProductionVideoIntroduce;
    this.flowMySelect = flowMySelect;
    this.imgCreateCatalogQuery = imgCreateCatalogQuery;
    this.imgCreateExpandQuery = imgCreateExpandQuery;
    this.imgPlayProduction = imgPlayProduction;
    this.llCheckCatalogExpand = llCheckCatalogExpand;
    this.llRelease = llRelease;
    this.llSelectClass = llSelectClass;
    this.llSelectLocalVideo = llSelectLocalVideo;
    this.llSelectTips = llSelectTips;
    this.llSelectVideo = llSelectVideo;
    this.llShootVideo = llShootVideo;
    this.rbProductionTypeByOther = rbProductionTypeByOther;
    this.rbProductionTypeBySelf = rbProductionTypeBySelf;
    this.rgProductionType = rgProductionType;
    this.rtlVideoThumbnail = rtlVideoThumbnail;
    this.srcDetail = srcDetail;
    this.txtChangeCover = txtChangeCover;
    this.txtIntroduceNum = txtIntroduceNum;
    this.txtProductionClass = txtProductionClass;
    this.txtReleaseRule = txtReleaseRule;
    this.txtTitleNum = txtTitleNum;
    this.videoThumbnail = videoThumbnail;
    this.view = view;
  }

  /**
   * Returns the same RelativeLayout that bind received and cast, not a new wrapper.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attaching. The root's layout_
   * attributes then have no parent to turn them into layout params, and the caller must place the
   * returned root itself.
   */
  @NonNull
  public static ActivityCompileReleaseSuccessProductionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view. With a null parent and true, the call fails with a NullPointerException before bind
   * runs.
   */
  @NonNull
  public static ActivityCompileReleaseSuccessProductionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach, because inflating
    // with true would return the parent instead of the inflated root. bind must receive the
    // layout's own top view to cast it, so the parent only supplies layout params and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_compile_release_success_production_layout, parent, false);
    // Attaching happens before binding, so if bind then throws for a missing view, the inflated
    // tree has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, since findViewById searches the view
   * itself and its descendants, so an already inflated tree can also be bound. Lookups run in
   * declaration order, and the first one that returns null decides which id is reported.
   */
  @NonNull
  public static ActivityCompileReleaseSuccessProductionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Labeled block: every failed lookup breaks out of it to the shared error code below, and the
    // only normal exit is the return at its end. Reaching the code after the block therefore
    // always means a view was missing.
    missingId: {
      id = R.id.allow_create_catalog;
      // findViewById returns its generic type unchecked, so an element with this id but a
      // different class fails here with a ClassCastException, not through the missing-view path.
      // The same holds for each typed lookup below.
      CheckBox allowCreateCatalog = rootView.findViewById(R.id.allow_create_catalog);
      if (allowCreateCatalog == null) {
        break missingId;
      }

      // Example of the reporting order: if allow_create_catalog is found but allow_create_expand
      // is not, id holds the value set just above. The message then names allow_create_expand, and
      // none of the later ids are looked up.
      id = R.id.allow_create_expand;
      CheckBox allowCreateExpand = rootView.findViewById(R.id.allow_create_expand);
      if (allowCreateExpand == null) {
        break missingId;
      }

      id = R.id.btn_release_production;
      Button btnReleaseProduction = rootView.findViewById(R.id.btn_release_production);
      if (btnReleaseProduction == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(R.id.checkbox);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_production_title;
      EditText etProductionTitle = rootView.findViewById(R.id.et_production_title);
      if (etProductionTitle == null) {
        break missingId;
      }

      id = R.id.et_production_video_introduce;
      EditText etProductionVideoIntroduce = rootView.findViewById(R.id.et_production_video_introduce);
      if (etProductionVideoIntroduce == null) {
        break missingId;
      }

      id = R.id.flow_my_select;
      XCFlowLayout flowMySelect = rootView.findViewById(R.id.flow_my_select);
      if (flowMySelect == null) {
        break missingId;
      }

      id = R.id.img_create_catalog_query;
      ImageView imgCreateCatalogQuery = rootView.findViewById(R.id.img_create_catalog_query);
      if (imgCreateCatalogQuery == null) {
        break missingId;
      }

      id = R.id.img_create_expand_query;
      ImageView imgCreateExpandQuery = rootView.findViewById(R.id.img_create_expand_query);
      if (imgCreateExpandQuery == null) {
        break missingId;
      }

      id = R.id.img_play_production;
      ImageView imgPlayProduction = rootView.findViewById(R.id.img_play_production);
      if (imgPlayProduction == null) {
        break missingId;
      }

      id = R.id.ll_check_catalog_expand;
      RelativeLayout llCheckCatalogExpand = rootView.findViewById(R.id.ll_check_catalog_expand);
      if (llCheckCatalogExpand == null) {
        break missingId;
      }

      id = R.id.ll_release;
      LinearLayout llRelease = rootView.findViewById(R.id.ll_release);
      if (llRelease == null) {
        break missingId;
      }

      id = R.id.ll_select_class;
      LinearLayout llSelectClass = rootView.findViewById(R.id.ll_select_class);
      if (llSelectClass == null) {
        break missingId;
      }

      id = R.id.ll_select_local_video;
      LinearLayout llSelectLocalVideo = rootView.findViewById(R.id.ll_select_local_video);
      if (llSelectLocalVideo == null) {
        break missingId;
      }

      id = R.id.ll_select_tips;
      LinearLayout llSelectTips = rootView.findViewById(R.id.ll_select_tips);
      if (llSelectTips == null) {
        break missingId;
      }

      id = R.id.ll_select_video;
      LinearLayout llSelectVideo = rootView.findViewById(R.id.ll_select_video);
      if (llSelectVideo == null) {
        break missingId;
      }

      id = R.id.ll_shoot_video;
      LinearLayout llShootVideo = rootView.findViewById(R.id.ll_shoot_video);
      if (llShootVideo == null) {
        break missingId;
      }

      id = R.id.rb_production_type_by_other;
      RadioButton rbProductionTypeByOther = rootView.findViewById(R.id.rb_production_type_by_other);
      if (rbProductionTypeByOther == null) {
        break missingId;
      }

      id = R.id.rb_production_type_by_self;
      RadioButton rbProductionTypeBySelf = rootView.findViewById(R.id.rb_production_type_by_self);
      if (rbProductionTypeBySelf == null) {
        break missingId;
      }

      id = R.id.rg_production_type;
      RadioGroup rgProductionType = rootView.findViewById(R.id.rg_production_type);
      if (rgProductionType == null) {
        break missingId;
      }

      id = R.id.rtl_video_thumbnail;
      RelativeLayout rtlVideoThumbnail = rootView.findViewById(R.id.rtl_video_thumbnail);
      if (rtlVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.src_detail;
      ScrollView srcDetail = rootView.findViewById(R.id.src_detail);
      if (srcDetail == null) {
        break missingId;
      }

      id = R.id.txt_change_cover;
      TextView txtChangeCover = rootView.findViewById(R.id.txt_change_cover);
      if (txtChangeCover == null) {
        break missingId;
      }

      id = R.id.txt_introduce_num;
      TextView txtIntroduceNum = rootView.findViewById(R.id.txt_introduce_num);
      if (txtIntroduceNum == null) {
        break missingId;
      }

      id = R.id.txt_production_class;
      TextView txtProductionClass = rootView.findViewById(R.id.txt_production_class);
      if (txtProductionClass == null) {
        break missingId;
      }

      id = R.id.txt_release_rule;
      TextView txtReleaseRule = rootView.findViewById(R.id.txt_release_rule);
      if (txtReleaseRule == null) {
        break missingId;
      }

      id = R.id.txt_title_num;
      TextView txtTitleNum = rootView.findViewById(R.id.txt_title_num);
      if (txtTitleNum == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = rootView.findViewById(R.id.video_thumbnail);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // No earlier test checks this cast. It succeeds only when the view given to bind is itself a
      // RelativeLayout, matching the root field's type.
      return new ActivityCompileReleaseSuccessProductionLayoutBinding((RelativeLayout) rootView,
          allowCreateCatalog, allowCreateExpand, btnReleaseProduction, checkbox, etProductionTitle,
          etProductionVideoIntroduce, flowMySelect, imgCreateCatalogQuery, imgCreateExpandQuery,
          imgPlayProduction, llCheckCatalogExpand, llRelease, llSelectClass, llSelectLocalVideo,
          llSelectTips, llSelectVideo, llShootVideo, rbProductionTypeByOther, rbProductionTypeBySelf,
          rgProductionType, rtlVideoThumbnail, srcDetail, txtChangeCover, txtIntroduceNum,
          txtProductionClass, txtReleaseRule, txtTitleNum, videoThumbnail, view);
    }
    // getResourceName gives the full "package:type/entry" form, so an id named ll_release yields a
    // name ending in ":id/ll_release".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate get either a fully
    // populated binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
