/*
 * Wraps the view tree inflated from the activity_creator_center layout in an object with one
 * final, non-null field per required child view, so callers reach each view directly instead of
 * looking it up by ID. Instances come only from bind, either called on an existing tree or reached
 * through the inflate overloads, which inflate the layout first and then call bind. bind looks up
 * every child in a fixed order and calls the private constructor only once all are found;
 * otherwise it throws. The object holds view references only and keeps no other state.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.CircularStatisticsView;

/**
 * Because the only constructor is private and called only at the end of bind, every public view
 * field is non-null once an instance exists, and the final fields are never reassigned.
 */
public final class ActivityCreatorCenterBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind casts the view it is given to
   * NestedScrollView, so the layout's root element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the app's own CircularStatisticsView; bind casts the found view to this class, so the
   * layout must declare this class or a subclass under this ID.
   */
  @NonNull
  public final CircularStatisticsView csv;

  @NonNull
  public final ConstraintLayout ctlOpenCourse;

  @NonNull
  public final ConstraintLayout ctlTop;

  @NonNull
  public final ConstraintLayout ctlWShare;

  @NonNull
  public final ImageView imgBg1;

  @NonNull
  public final ImageView imgBg2;

  @NonNull
  public final ImageView imgStandard;

  @NonNull
  public final LinearLayout llListHeader;

  @NonNull
  public final LinearLayout llNoIdentify;

  /**
   * Only the reference is held here; setting an adapter or layout manager on this list is left to
   * the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rcvRecorder;

  @NonNull
  public final TextView tvAnchorOp;

  @NonNull
  public final TextView tvAnchorWs;

  @NonNull
  public final TextView tvAwardAic;

  @NonNull
  public final TextView tvAwardCount;

  @NonNull
  public final TextView tvAwardRule;

  @NonNull
  public final TextView tvCountAic;

  @NonNull
  public final TextView tvCountAicIntro;

  @NonNull
  public final TextView tvFetchRule;

  @NonNull
  public final TextView tvHolder;

  @NonNull
  public final TextView tvHolder1;

  @NonNull
  public final TextView tvOpenCourseLabel;

  @NonNull
  public final TextView tvOpenCourseTime;

  @NonNull
  public final TextView tvRuleGate;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvTotalPubAic;

  @NonNull
  public final TextView tvTotalPubAicWShare;

  @NonNull
  public final TextView tvTotalPubLabel;

  @NonNull
  public final TextView tvTotalPubLabelWShare;

  @NonNull
  public final TextView tvWShareLabel;

  @NonNull
  public final TextView tvWShareTime;

  /**
   * Kept as plain View, so bind applies no cast and accepts any view type carrying this ID.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vNoIdentifyHolder;

  /**
   * The parameter order must match the argument order of the call at the end of bind, since every
   * parameter here is a view type and many share the type TextView, so a swapped pair would still
   * compile but bind the wrong views.
   */
  private ActivityCreatorCenterBinding(@NonNull NestedScrollView rootView,
      @NonNull CircularStatisticsView csv, @NonNull ConstraintLayout ctlOpenCourse,
      @NonNull ConstraintLayout ctlTop, @NonNull ConstraintLayout ctlWShare,
      @NonNull ImageView imgBg1, @NonNull ImageView imgBg2, @NonNull ImageView imgStandard,
      @NonNull LinearLayout llListHeader, @NonNull LinearLayout llNoIdentify,
      @NonNull RecyclerView rcvRecorder, @NonNull TextView tvAnchorOp,
      @NonNull TextView tvAnchorWs, @NonNull TextView tvAwardAic, @NonNull TextView tvAwardCount,
      @NonNull TextView tvAwardRule, @NonNull TextView tvCountAic, @NonNull TextView tvCountAicIntro,
      @NonNull TextView tvFetchRule, @NonNull TextView tvHolder, @NonNull TextView tvHolder1,
      @NonNull TextView tvOpenCourseLabel, @NonNull TextView tvOpenCourseTime,
      @NonNull TextView tvRuleGate, @NonNull TextView tvSpace, @NonNull TextView tvTotalPubAic,
      @NonNull TextView tvTotalPubAicWShare, @NonNull TextView tvTotalPubLabel,
      @NonNull TextView tvTotalPubLabelWShare, @NonNull TextView tvWShareLabel,
      @NonNull TextView tvWShareTime, @NonNull View vBg, @NonNull View vNoIdentifyHolder) {
    this.rootView = rootView;
    this.csv = csv;
    this.ctlOpenCourse = ctlOpenCourse;
    this.ctlTop = ctlTop;
    this.ctlWShare = ctlWShare;
    this.imgBg1 = imgBg1;
    this.imgBg2 = imgBg2;
    this.imgStandard = imgStandard;
    this.llListHeader = llListHeader;
    this.llNoIdentify = llNoIdentify;
    this.rcvRecorder = rcvRecorder;
    this.tvAnchorOp = tvAnchorOp;
    this.tvAnchorWs = tvAnchorWs;
    this.tvAwardAic = tvAwardAic;
    this.tvAwardCount = tvAwardCount;
    this.tvAwardRule = tvAwardRule;
    this.tvCountAic = tvCountAic;
    this.tvCountAicIntro = tvCountAicIntro;
    this.tvFetchRule = tvFetchRule;
    this.tvHolder = tvHolder;
    this.tvHolder1 = tvHolder1;
    this.tvOpenCourseLabel = tvOpenCourseLabel;
    this.tvOpenCourseTime = tvOpenCourseTime;
    this.tvRuleGate = tvRuleGate;
    this.tvSpace = tvSpace;
    this.tvTotalPubAic = tvTotalPubAic;
    this.tvTotalPubAicWShare = tvTotalPubAicWShare;
    this.tvTotalPubLabel = tvTotalPubLabel;
    this.tvTotalPubLabelWShare = tvTotalPubLabelWShare;
    this.tvWShareLabel = tvWShareLabel;
    this.tvWShareTime = tvWShareTime;
    this.vBg = vBg;
    this.vNoIdentifyHolder = vNoIdentifyHolder;
  }

  /**
   * Returns the same view passed to bind, which callers can hand to an activity or attach to a
   * container.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must place it in the window or a parent itself.
   */
  @NonNull
  public static ActivityCreatorCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, supplies layout parameters for the root; it must be non-null whenever
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static ActivityCreatorCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the root itself, so it returns the
    // layout's root rather than parent, and the attach happens at most once, just below.
    View root = inflater.inflate(R.layout.activity_creator_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child by ID under rootView; a missing view makes it throw, and a view
   * whose class does not match the field type makes the cast throw ClassCastException.
   */
  @NonNull
  public static ActivityCreatorCenterBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still holds the ID of the first view that was
    // not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error at the
    // end; completing every check inside it is the only way to get an instance.
    missingId: {
      id = com.micknow.edu.R.id.csv;
      // findViewById searches rootView and its descendants; for example, if both csv and
      // ctl_open_course are absent, this first check breaks with id still set to csv, so the error
      // names csv alone.
      CircularStatisticsView csv = (CircularStatisticsView) rootView.findViewById(id);
      if (csv == null) {
        break missingId;
      }

      id = R.id.ctl_open_course;
      ConstraintLayout ctlOpenCourse = (ConstraintLayout) rootView.findViewById(id);
      if (ctlOpenCourse == null) {
        break missingId;
      }

      id = R.id.ctl_top;
      ConstraintLayout ctlTop = (ConstraintLayout) rootView.findViewById(id);
      if (ctlTop == null) {
        break missingId;
      }

      id = R.id.ctl_w_share;
      ConstraintLayout ctlWShare = (ConstraintLayout) rootView.findViewById(id);
      if (ctlWShare == null) {
        break missingId;
      }

      id = R.id.img_bg1;
      ImageView imgBg1 = (ImageView) rootView.findViewById(id);
      if (imgBg1 == null) {
        break missingId;
      }

      id = R.id.img_bg2;
      ImageView imgBg2 = (ImageView) rootView.findViewById(id);
      if (imgBg2 == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_standard;
      ImageView imgStandard = (ImageView) rootView.findViewById(id);
      if (imgStandard == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_list_header;
      LinearLayout llListHeader = (LinearLayout) rootView.findViewById(id);
      if (llListHeader == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_no_identify;
      LinearLayout llNoIdentify = (LinearLayout) rootView.findViewById(id);
      if (llNoIdentify == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.rcv_recorder;
      RecyclerView rcvRecorder = (RecyclerView) rootView.findViewById(id);
      if (rcvRecorder == null) {
        break missingId;
      }

      id = R.id.tv_anchor_op;
      TextView tvAnchorOp = (TextView) rootView.findViewById(id);
      if (tvAnchorOp == null) {
        break missingId;
      }

      id = R.id.tv_anchor_ws;
      TextView tvAnchorWs = (TextView) rootView.findViewById(id);
      if (tvAnchorWs == null) {
        break missingId;
      }

      id = R.id.tv_award_aic;
      TextView tvAwardAic = (TextView) rootView.findViewById(id);
      if (tvAwardAic == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_award_count;
      TextView tvAwardCount = (TextView) rootView.findViewById(id);
      if (tvAwardCount == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_award_rule;
      TextView tvAwardRule = (TextView) rootView.findViewById(id);
      if (tvAwardRule == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_count_aic;
      TextView tvCountAic = (TextView) rootView.findViewById(id);
      if (tvCountAic == null) {
        break missingId;
      }

      id = R.id.tv_count_aic_intro;
      TextView tvCountAicIntro = (TextView) rootView.findViewById(id);
      if (tvCountAicIntro == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_fetch_rule;
      TextView tvFetchRule = (TextView) rootView.findViewById(id);
      if (tvFetchRule == null) {
        break missingId;
      }

      id = R.id.tv_holder;
      TextView tvHolder = (TextView) rootView.findViewById(id);
      if (tvHolder == null) {
        break missingId;
      }

      id = R.id.tv_holder1;
      TextView tvHolder1 = (TextView) rootView.findViewById(id);
      if (tvHolder1 == null) {
        break missingId;
      }

      id = R.id.tv_open_course_label;
      TextView tvOpenCourseLabel = (TextView) rootView.findViewById(id);
      if (tvOpenCourseLabel == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_open_course_time;
      TextView tvOpenCourseTime = (TextView) rootView.findViewById(id);
      if (tvOpenCourseTime == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_rule_gate;
      TextView tvRuleGate = (TextView) rootView.findViewById(id);
      if (tvRuleGate == null) {
        break missingId;
      }

      id = com.solvoto.book.R.id.tv_space;
      TextView tvSpace = (TextView) rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_total_pub_aic;
      TextView tvTotalPubAic = (TextView) rootView.findViewById(id);
      if (tvTotalPubAic == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_total_pub_aic_w_share;
      TextView tvTotalPubAicWShare = (TextView) rootView.findViewById(id);
      if (tvTotalPubAicWShare == null) {
        break missingId;
      }

      id = R.id.tv_total_pub_label;
      TextView tvTotalPubLabel = (TextView) rootView.findViewById(id);
      if (tvTotalPubLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_pub_label_w_share;
      TextView tvTotalPubLabelWShare = (TextView) rootView.findViewById(id);
      if (tvTotalPubLabelWShare == null) {
        break missingId;
      }

      id = R.id.tv_w_share_label;
      TextView tvWShareLabel = (TextView) rootView.findViewById(id);
      if (tvWShareLabel == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_w_share_time;
      TextView tvWShareTime = (TextView) rootView.findViewById(id);
      if (tvWShareTime == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Like vNoIdentifyHolder below, this lookup has no cast, matching the plain View fields.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.v_no_identify_holder;
      View vNoIdentifyHolder = rootView.findViewById(id);
      if (vNoIdentifyHolder == null) {
        break missingId;
      }

      // Reached only after every check above has passed; the cast here assumes the layout root is
      // a NestedScrollView.
      return new ActivityCreatorCenterBinding((NestedScrollView) rootView, csv, ctlOpenCourse,
          ctlTop, ctlWShare, imgBg1, imgBg2, imgStandard, llListHeader, llNoIdentify, rcvRecorder,
          tvAnchorOp, tvAnchorWs, tvAwardAic, tvAwardCount, tvAwardRule, tvCountAic, tvCountAicIntro,
          tvFetchRule, tvHolder, tvHolder1, tvOpenCourseLabel, tvOpenCourseTime, tvRuleGate, tvSpace,
          tvTotalPubAic, tvTotalPubAicWShare, tvTotalPubLabel, tvTotalPubLabelWShare, tvWShareLabel,
          tvWShareTime, vBg, vNoIdentifyHolder);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name in the message points to the layout entry that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
