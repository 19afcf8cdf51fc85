/*
 * Gives typed access to the widgets of the screen for composing and releasing a production, the
 * largest of these layouts. inflate builds the tree from activity_compile_production_layout and
 * passes its root to bind; bind can also be used on a root inflated elsewhere. bind resolves
 * twenty-nine child ids one after another in a fixed order and calls the private constructor only
 * when all are present. The first absent id ends the lookup with an exception naming it. Because
 * of this, every public field of a built instance refers to a live view inside the same
 * RelativeLayout root.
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

public final class ActivityCompileProductionLayoutBinding implements ViewBinding {
  /**
   * Unlike the other password-screen layouts, this root is a RelativeLayout, and bind casts the
   * given view to that type when building the binding.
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
   * Typed as XCFlowLayout, so the view with id flow_my_select must be that class or a subclass of
   * it, or the implicit cast in bind fails.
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
  public final TextView saveDrafts;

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
   * Declared as plain View, so any widget type carrying the id view is accepted, and callers get
   * only View methods without casting.
   */
  @NonNull
  public final View view;

  /**
   * Only bind invokes this, after all twenty-nine lookups returned non-null. With this many
   * parameters of repeated types, the order here must follow bind's argument list exactly, because
   * a swap between two TextViews or LinearLayouts still compiles.
   */
  private ActivityCompileProductionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox allowCreateCatalog, @NonNull CheckBox allowCreateExpand,
      @NonNull Button btnReleaseProduction, @NonNull CheckBox checkbox,
      @NonNull EditText etProductionTitle, @NonNull EditText etProductionVideoIntroduce,
      @NonNull XCFlowLayout flowMySelect, @NonNull ImageView imgCreateCatalogQuery,
      @NonNull ImageView imgCreateExpandQuery, @NonNull ImageView imgPlayProduction,
      @NonNull LinearLayout llRelease, @NonNull LinearLayout llSelectClass,
      @NonNull LinearLayout llSelectLocalVideo, @NonNull LinearLayout llSelectTips,
      @NonNull LinearLayout llSelectVideo, @NonNull LinearLayout llShootVideo,
      @NonNull RadioButton rbProductionTypeByOther, @NonNull RadioButton rbProductionTypeBySelf,
      @NonNull RadioGroup rgProductionType, @NonNull RelativeLayout rtlVideoThumbnail,
      @NonNull TextView saveDrafts, @NonNull ScrollView srcDetail,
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
    this.saveDrafts = saveDrafts;
    this.srcDetail = srcDetail;
    this.txtChangeCover = txtChangeCover;
    this.txtIntroduceNum = txtIntroduceNum;
    this.txtProductionClass = txtProductionClass;
    this.txtReleaseRule = txtReleaseRule;
    this.txtTitleNum = txtTitleNum;
    this.videoThumbnail = videoThumbnail;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompileProductionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes have no container to be resolved
    // against until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompileProductionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that the inflater returns the RelativeLayout root rather
    // than the parent. bind needs that root both to search and to cast, and the parent would fail
    // the cast whenever it is not a RelativeLayout.
    View root = inflater.inflate(R.layout.activity_compile_production_layout, parent, false);
    // Attaching is done by hand after inflation, which requires a non-null parent whenever the
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompileProductionLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // Every lookup searches the whole tree from rootView, so nested views such as the radio
    // buttons inside rg_production_type are found directly, and finding them before their group
    // does no harm. Only the position in this sequence decides which id the error reports: with
    // txt_title_num and view both missing, txt_title_num is named.
    missingId: {
      id = R.id.allow_create_catalog;
      CheckBox allowCreateCatalog = rootView.findViewById(id);
      if (allowCreateCatalog == null) {
        break missingId;
      }

      id = R.id.allow_create_expand;
      CheckBox allowCreateExpand = rootView.findViewById(id);
      if (allowCreateExpand == null) {
        break missingId;
      }

      id = R.id.btn_release_production;
      Button btnReleaseProduction = rootView.findViewById(id);
      if (btnReleaseProduction == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_production_title;
      EditText etProductionTitle = rootView.findViewById(id);
      if (etProductionTitle == null) {
        break missingId;
      }

      id = R.id.et_production_video_introduce;
      EditText etProductionVideoIntroduce = rootView.findViewById(id);
      if (etProductionVideoIntroduce == null) {
        break missingId;
      }

      id = R.id.flow_my_select;
      // The generic findViewById casts the result to the variable's type, so a view with this id
      // of an unrelated class raises ClassCastException here instead of the missing-view error.
      XCFlowLayout flowMySelect = rootView.findViewById(id);
      if (flowMySelect == null) {
        break missingId;
      }

      id = R.id.img_create_catalog_query;
      ImageView imgCreateCatalogQuery = rootView.findViewById(id);
      if (imgCreateCatalogQuery == null) {
        break missingId;
      }

      id = R.id.img_create_expand_query;
      ImageView imgCreateExpandQuery = rootView.findViewById(id);
      if (imgCreateExpandQuery == null) {
        break missingId;
      }

      id = R.id.img_play_production;
      ImageView imgPlayProduction = rootView.findViewById(id);
      if (imgPlayProduction == null) {
        break missingId;
      }

      id = R.id.ll_release;
      LinearLayout llRelease = rootView.findViewById(id);
      if (llRelease == null) {
        break missingId;
      }

      id = R.id.ll_select_class;
      LinearLayout llSelectClass = rootView.findViewById(id);
      if (llSelectClass == null) {
        break missingId;
      }

      id = R.id.ll_select_local_video;
      LinearLayout llSelectLocalVideo = rootView.findViewById(id);
      if (llSelectLocalVideo == null) {
        break missingId;
      }

      id = R.id.ll_select_tips;
      LinearLayout llSelectTips = rootView.findViewById(id);
      if (llSelectTips == null) {
        break missingId;
      }

      id = R.id.ll_select_video;
      LinearLayout llSelectVideo = rootView.findViewById(id);
      if (llSelectVideo == null) {
        break missingId;
      }

      id = R.id.ll_shoot_video;
      LinearLayout llShootVideo = rootView.findViewById(id);
      if (llShootVideo == null) {
        break missingId;
      }

      id = R.id.rb_production_type_by_other;
      RadioButton rbProductionTypeByOther = rootView.findViewById(id);
      if (rbProductionTypeByOther == null) {
        break missingId;
      }

      id = R.id.rb_production_type_by_self;
      RadioButton rbProductionTypeBySelf = rootView.findViewById(id);
      if (rbProductionTypeBySelf == null) {
        break missingId;
      }

      id = R.id.rg_production_type;
      RadioGroup rgProductionType = rootView.findViewById(id);
      if (rgProductionType == null) {
        break missingId;
      }

      id = R.id.rtl_video_thumbnail;
      RelativeLayout rtlVideoThumbnail = rootView.findViewById(id);
      if (rtlVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.save_drafts;
      TextView saveDrafts = rootView.findViewById(id);
      if (saveDrafts == null) {
        break missingId;
      }

      id = R.id.src_detail;
      // Any view with id src_detail that is not a ScrollView fails the implicit cast at this
      // assignment.
      ScrollView srcDetail = rootView.findViewById(id);
      if (srcDetail == null) {
        break missingId;
      }

      id = R.id.txt_change_cover;
      TextView txtChangeCover = rootView.findViewById(id);
      if (txtChangeCover == null) {
        break missingId;
      }

      id = R.id.txt_introduce_num;
      TextView txtIntroduceNum = rootView.findViewById(id);
      if (txtIntroduceNum == null) {
        break missingId;
      }

      id = R.id.txt_production_class;
      TextView txtProductionClass = rootView.findViewById(id);
      if (txtProductionClass == null) {
        break missingId;
      }

      id = R.id.txt_release_rule;
      TextView txtReleaseRule = rootView.findViewById(id);
      if (txtReleaseRule == null) {
        break missingId;
      }

      id = R.id.txt_title_num;
      TextView txtTitleNum = rootView.findViewById(id);
      if (txtTitleNum == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = rootView.findViewById(id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.view;
      // Assigned to View, so this check catches only a missing id, never a wrong widget type.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after every lookup has passed, so a layout with
      // another top element clears all twenty-nine lookups and then throws ClassCastException.
      return new ActivityCompileProductionLayoutBinding((RelativeLayout) rootView, allowCreateCatalog,
          allowCreateExpand, btnReleaseProduction, checkbox, etProductionTitle,
          etProductionVideoIntroduce, flowMySelect, imgCreateCatalogQuery, imgCreateExpandQuery,
          imgPlayProduction, llRelease, llSelectClass, llSelectLocalVideo, llSelectTips,
          llSelectVideo, llShootVideo, rbProductionTypeByOther, rbProductionTypeBySelf,
          rgProductionType, rtlVideoThumbnail, saveDrafts, srcDetail, txtChangeCover,
          txtIntroduceNum, txtProductionClass, txtReleaseRule, txtTitleNum, videoThumbnail, view);
    }
    // Reached only by a break, with id set to the lookup that returned null; getResourceName turns
    // that int into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
