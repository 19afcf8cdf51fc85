/*
 * Turns the activity_create_expand_layout resource into a holder of typed, non-null references to
 * its named views. It expects many of the same ids as the compile-release binding, without the
 * catalog and expand checkboxes, their query icons, the row that holds them, and the class
 * selector and its text. inflate builds the tree and passes its root to bind. bind checks each
 * required id in a fixed order before the private constructor runs, and throws a
 * NullPointerException naming the first id it cannot find.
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
 * Implements ViewBinding, whose one required member, getRoot, returns the stored root here.
 */
public final class ActivityCreateExpandLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts its argument to that class, so this layout's top
   * element has to be a RelativeLayout or a subclass; anything else throws a ClassCastException
   * after all ids are found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReleaseProduction;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etProductionTitle;

  @NonNull
  public final EditText etProductionVideoIntroduce;

  @NonNull
  public final XCFlowLayout flowMySelect;

  @NonNull
  public final ImageView imgPlayProduction;

  @NonNull
  public final LinearLayout llRelease;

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
  public final TextView txtReleaseRule;

  @NonNull
  public final TextView txtTitleNum;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * Plain View type, so any element carrying the view id is accepted; only its absence stops bind.
   */
  @NonNull
  public final View view;

  /**
   * Private and reached only from bind after every argument has passed its null check, so each
   * public field is non-null from the moment the object exists.
   */
  private ActivityCreateExpandLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnReleaseProduction, @NonNull CheckBox checkbox,
      @NonNull EditText etProductionTitle, @NonNull EditText etProductionVideoIntroduce,
      @NonNull XCFlowLayout flowMySelect, @NonNull ImageView imgPlayProduction,
      @NonNull LinearLayout llRelease, @NonNull LinearLayout llSelectLocalVideo,
      @NonNull LinearLayout llSelectTips, @NonNull LinearLayout llSelectVideo,
      @NonNull LinearLayout llShootVideo, @NonNull RadioButton rbProductionTypeByOther,
      @NonNull RadioButton rbProductionTypeBySelf, @NonNull RadioGroup rgProductionType,
      @NonNull RelativeLayout rtlVideoThumbnail, @NonNull ScrollView srcDetail,
      @NonNull TextView txtChangeCover, @NonNull TextView txtIntroduceNum,
      @NonNull TextView txtReleaseRule, @NonNull TextView txtTitleNum,
      @NonNull ImageView videoThumbnail, @NonNull View view) {
    this.rootView = rootView;
    this.btnReleaseProduction = btnReleaseProduction;
    this.checkbox = checkbox;
    this.etProductionTitle = etProductionTitle;
    this.etProductionVideoIntroduce = etProductionVideoIntroduce;
    this.flowMySelect = flowMySelect;
    this.imgPlayProduction = imgPlayProduction;
    this.llRelease = llRelease;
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

  /**
   * Same as calling the longer overload with a null parent and false. The root's layout_
   * attributes are left without a parent to interpret them, and the caller places the returned
   * root.
   */
  @NonNull
  public static ActivityCreateExpandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since parent.addView is called on it directly;
   * otherwise a NullPointerException is thrown before any binding.
   */
  @NonNull
  public static ActivityCreateExpandLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with true would return the parent rather
    // than the layout's own top view. bind must receive that top view to cast it to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_create_expand_layout, parent, false);
    // The add happens before bind, so a missing id still leaves the inflated tree attached to
    // parent when the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose own id or descendants carry the required ids, so an already inflated
   * tree can be bound as well. A found view of the wrong class throws a ClassCastException at its
   * assignment instead of taking the missing-view path.
   */
  @NonNull
  public static ActivityCreateExpandLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Each null lookup breaks to the code after this block, and the block's only other exit is the
    // return at its end, so id there always names the lookup that failed. Example: with
    // btn_release_production present and checkbox absent, id is R.id.checkbox and the later
    // lookups never run.
    missingId: {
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

      id = R.id.img_play_production;
      ImageView imgPlayProduction = rootView.findViewById(R.id.img_play_production);
      if (imgPlayProduction == null) {
        break missingId;
      }

      id = R.id.ll_release;
      LinearLayout llRelease = rootView.findViewById(R.id.ll_release);
      if (llRelease == null) {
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

      // Casts the given view itself; the cast passes only if bind was handed a RelativeLayout,
      // matching the type that getRoot returns.
      return new ActivityCreateExpandLayoutBinding((RelativeLayout) rootView, btnReleaseProduction,
          checkbox, etProductionTitle, etProductionVideoIntroduce, flowMySelect, imgPlayProduction,
          llRelease, llSelectLocalVideo, llSelectTips, llSelectVideo, llShootVideo,
          rbProductionTypeByOther, rbProductionTypeBySelf, rgProductionType, rtlVideoThumbnail,
          srcDetail, txtChangeCover, txtIntroduceNum, txtReleaseRule, txtTitleNum, videoThumbnail,
          view);
    }
    // getResourceName returns the "package:type/entry" form, so in the example above the message
    // ends with ":id/checkbox".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind yield either a complete binding or
    // an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
