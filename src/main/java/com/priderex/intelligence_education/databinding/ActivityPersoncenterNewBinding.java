/*
 * Connects the views of the activity_personcenter_new layout to typed fields, so callers reach
 * each view without doing their own lookups. A caller either inflates the layout through one of
 * the two inflate overloads, which both end in bind, or passes an already inflated tree straight
 * to bind. bind resolves all thirty-one child views by ID in a fixed order and only then calls the
 * private constructor, so an instance exists only when every field is non-null. The object holds
 * no other state, and the root and each view stay fixed once it is built.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priderex.common.ui.SelfDefineTextView;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The public final fields
 * give direct, typed access to each view that bind looked up.
 */
public final class ActivityPersoncenterNewBinding implements ViewBinding {
  /**
   * Top of the tree handed to bind. bind casts it to CoordinatorLayout, so the layout's outermost
   * element must be that class or a subclass.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView allImgBg;

  @NonNull
  public final ConstraintLayout ctlPersoninfo;

  @NonNull
  public final FrameLayout flHeadicon;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as CircleImageView, so the view with ID img_headicon must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imgHeadicon;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final ImageView imgTeacher;

  @NonNull
  public final ImageView imgVolunteer;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFocus;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final LinearLayout llPerinfo;

  @NonNull
  public final LinearLayout llSubscribe;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvFocus;

  /**
   * Like the other SelfDefineTextView fields, its view must be that exact type or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final SelfDefineTextView tvMiddleMedal;

  @NonNull
  public final TextView tvMycollectioncount;

  @NonNull
  public final TextView tvMyfanscount;

  @NonNull
  public final TextView tvMyfocuscount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final SelfDefineTextView tvNoMedal;

  @NonNull
  public final SelfDefineTextView tvPrimaryMedal;

  @NonNull
  public final TextView tvSelfintro;

  @NonNull
  public final SelfDefineTextView tvSeniorMedal;

  @NonNull
  public final TextView tvSubscribecount;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvVolunteer;

  /**
   * Last field looked up in bind, so it is also the last ID checked before the object is built.
   */
  @NonNull
  public final ViewPager vpPersonalcenter;

  /**
   * Private, so the only way to get an instance is through bind, which passes each argument only
   * after checking that it is non-null. The argument order must match the call in bind exactly:
   * many neighbours share a type, so a swap would still compile but bind the wrong views.
   */
  private ActivityPersoncenterNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView allImgBg, @NonNull ConstraintLayout ctlPersoninfo,
      @NonNull FrameLayout flHeadicon, @NonNull ImageView imgBack,
      @NonNull CircleImageView imgHeadicon, @NonNull ImageView imgSetting, @NonNull ImageView imgSex,
      @NonNull ImageView imgTeacher, @NonNull ImageView imgVolunteer, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFocus, @NonNull LinearLayout llFunction,
      @NonNull LinearLayout llMedal, @NonNull LinearLayout llPerinfo,
      @NonNull LinearLayout llSubscribe, @NonNull MagicIndicator magicIndicator,
      @NonNull TextView tvFocus, @NonNull SelfDefineTextView tvMiddleMedal,
      @NonNull TextView tvMycollectioncount, @NonNull TextView tvMyfanscount,
      @NonNull TextView tvMyfocuscount, @NonNull TextView tvNickname,
      @NonNull SelfDefineTextView tvNoMedal, @NonNull SelfDefineTextView tvPrimaryMedal,
      @NonNull TextView tvSelfintro, @NonNull SelfDefineTextView tvSeniorMedal,
      @NonNull TextView tvSubscribecount, @NonNull TextView tvTeacher, @NonNull TextView tvVolunteer,
      @NonNull ViewPager vpPersonalcenter) {
    this.rootView = rootView;
    this.allImgBg = allImgBg;
    this.ctlPersoninfo = ctlPersoninfo;
    this.flHeadicon = flHeadicon;
    this.imgBack = imgBack;
    this.imgHeadicon = imgHeadicon;
    this.imgSetting = imgSetting;
    this.imgSex = imgSex;
    this.imgTeacher = imgTeacher;
    this.imgVolunteer = imgVolunteer;
    this.llCollect = llCollect;
    this.llFans = llFans;
    this.llFocus = llFocus;
    this.llFunction = llFunction;
    this.llMedal = llMedal;
    this.llPerinfo = llPerinfo;
    this.llSubscribe = llSubscribe;
    this.magicIndicator = magicIndicator;
    this.tvFocus = tvFocus;
    this.tvMiddleMedal = tvMiddleMedal;
    this.tvMycollectioncount = tvMycollectioncount;
    this.tvMyfanscount = tvMyfanscount;
    this.tvMyfocuscount = tvMyfocuscount;
    this.tvNickname = tvNickname;
    this.tvNoMedal = tvNoMedal;
    this.tvPrimaryMedal = tvPrimaryMedal;
    this.tvSelfintro = tvSelfintro;
    this.tvSeniorMedal = tvSeniorMedal;
    this.tvSubscribecount = tvSubscribecount;
    this.tvTeacher = tvTeacher;
    this.tvVolunteer = tvVolunteer;
    this.vpPersonalcenter = vpPersonalcenter;
  }

  /**
   * Returns the same view that bind received, already cast, so no further type check happens here.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. Because the root is inflated without a parent, no
   * LayoutParams are built for it from a container.
   */
  @NonNull
  public static ActivityPersoncenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches afterward by hand, so the parent is used
   * only to build LayoutParams for the root. When attachToParent is true, parent must be non-null
   * or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityPersoncenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root rather than parent. bind needs that
    // root, because it both searches from it and casts it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_personcenter_new, parent, false);
    if (attachToParent) {
      // Added only after inflation, so root, not parent, is what flows into bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is this layout's CoordinatorLayout, including one inflated
   * elsewhere. findViewById searches the root and its descendants and returns the first match it
   * finds, so if an ID appears twice in nested layouts, only one of those views is bound.
   */
  @NonNull
  public static ActivityPersoncenterNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single exit for every failed lookup. id is overwritten before each
    // search, so on break it still holds the ID that came back null, and the lookups after it are
    // skipped. For example, if ll_fans is absent, the ten lookups before it succeed, id equals
    // R.id.ll_fans, and the exception message names that entry.
    missingId: {
      id = R.id.all_img_bg;
      ImageView allImgBg = rootView.findViewById(id);
      if (allImgBg == null) {
        break missingId;
      }

      id = R.id.ctl_personinfo;
      ConstraintLayout ctlPersoninfo = rootView.findViewById(id);
      if (ctlPersoninfo == null) {
        break missingId;
      }

      id = R.id.fl_headicon;
      FrameLayout flHeadicon = rootView.findViewById(id);
      if (flHeadicon == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_headicon;
      CircleImageView imgHeadicon = rootView.findViewById(id);
      if (imgHeadicon == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = rootView.findViewById(id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_sex;
      ImageView imgSex = rootView.findViewById(id);
      if (imgSex == null) {
        break missingId;
      }

      id = R.id.img_teacher;
      ImageView imgTeacher = rootView.findViewById(id);
      if (imgTeacher == null) {
        break missingId;
      }

      id = R.id.img_volunteer;
      ImageView imgVolunteer = rootView.findViewById(id);
      if (imgVolunteer == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_fans;
      LinearLayout llFans = rootView.findViewById(id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.ll_focus;
      LinearLayout llFocus = rootView.findViewById(id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = rootView.findViewById(id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      LinearLayout llMedal = rootView.findViewById(id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.ll_perinfo;
      LinearLayout llPerinfo = rootView.findViewById(id);
      if (llPerinfo == null) {
        break missingId;
      }

      id = R.id.ll_subscribe;
      LinearLayout llSubscribe = rootView.findViewById(id);
      if (llSubscribe == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_middle_medal;
      SelfDefineTextView tvMiddleMedal = rootView.findViewById(id);
      if (tvMiddleMedal == null) {
        break missingId;
      }

      id = R.id.tv_mycollectioncount;
      TextView tvMycollectioncount = rootView.findViewById(id);
      if (tvMycollectioncount == null) {
        break missingId;
      }

      id = R.id.tv_myfanscount;
      TextView tvMyfanscount = rootView.findViewById(id);
      if (tvMyfanscount == null) {
        break missingId;
      }

      id = R.id.tv_myfocuscount;
      TextView tvMyfocuscount = rootView.findViewById(id);
      if (tvMyfocuscount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_no_medal;
      SelfDefineTextView tvNoMedal = rootView.findViewById(id);
      if (tvNoMedal == null) {
        break missingId;
      }

      id = R.id.tv_primary_medal;
      SelfDefineTextView tvPrimaryMedal = rootView.findViewById(id);
      if (tvPrimaryMedal == null) {
        break missingId;
      }

      id = R.id.tv_selfintro;
      TextView tvSelfintro = rootView.findViewById(id);
      if (tvSelfintro == null) {
        break missingId;
      }

      id = R.id.tv_senior_medal;
      SelfDefineTextView tvSeniorMedal = rootView.findViewById(id);
      if (tvSeniorMedal == null) {
        break missingId;
      }

      id = R.id.tv_subscribecount;
      TextView tvSubscribecount = rootView.findViewById(id);
      if (tvSubscribecount == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_volunteer;
      TextView tvVolunteer = rootView.findViewById(id);
      if (tvVolunteer == null) {
        break missingId;
      }

      id = R.id.vp_personalcenter;
      ViewPager vpPersonalcenter = rootView.findViewById(id);
      if (vpPersonalcenter == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed. The root cast happens last, so a root of
      // the wrong type surfaces as ClassCastException rather than as the missing-view message.
      return new ActivityPersoncenterNewBinding((CoordinatorLayout) rootView, allImgBg,
          ctlPersoninfo, flHeadicon, imgBack, imgHeadicon, imgSetting, imgSex, imgTeacher,
          imgVolunteer, llCollect, llFans, llFocus, llFunction, llMedal, llPerinfo, llSubscribe,
          magicIndicator, tvFocus, tvMiddleMedal, tvMycollectioncount, tvMyfanscount,
          tvMyfocuscount, tvNickname, tvNoMedal, tvPrimaryMedal, tvSelfintro, tvSeniorMedal,
          tvSubscribecount, tvTeacher, tvVolunteer, vpPersonalcenter);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the ID is not found in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so the message is the only thing that tells
    // which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
