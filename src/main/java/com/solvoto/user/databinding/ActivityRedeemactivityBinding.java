/*
 * Wraps the view tree of R.layout.activity_redeemactivity so callers get typed references to its
 * 23 named child views instead of looking them up by id. Either inflate overload builds the tree
 * and hands it to bind; bind can also take a tree that was inflated elsewhere. bind resolves every
 * child once, up front, and throws if any is absent. The references are final and set at
 * construction, so a binding stays tied to the tree it was built from, and a new tree needs a new
 * bind call.
 */
package com.solvoto.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvoto.user.R;

/**
 * The constructor is private, so instances come only from bind, and every field below has already
 * passed the null check there.
 */
public final class ActivityRedeemactivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its declared type matches the cast in bind, so the layout's top element
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout ctlAic2stock;

  @NonNull
  public final ConstraintLayout ctlTitle;

  @NonNull
  public final EditText etAic;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final NestedScrollView nsvContentview;

  @NonNull
  public final RecyclerView rcyRule;

  @NonNull
  public final TextView tvAicAllin;

  @NonNull
  public final TextView tvAnchor2;

  @NonNull
  public final TextView tvCurrentScore;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvInputanchor;

  @NonNull
  public final TextView tvNeedaic;

  @NonNull
  public final TextView tvRemainScore;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvText5;

  @NonNull
  public final TextView tvText6;

  @NonNull
  public final TextView tvText7;

  @NonNull
  public final TextView tvTitle;

  private ActivityRedeemactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout ctlAic2stock,
      @NonNull ConstraintLayout ctlTitle, @NonNull EditText etAic, @NonNull FrameLayout flTop,
      @NonNull ImageView imgBack, @NonNull LinearLayout llBack,
      @NonNull NestedScrollView nsvContentview, @NonNull RecyclerView rcyRule,
      @NonNull TextView tvAicAllin, @NonNull TextView tvAnchor2, @NonNull TextView tvCurrentScore,
      @NonNull TextView tvDistance, @NonNull TextView tvInputanchor, @NonNull TextView tvNeedaic,
      @NonNull TextView tvRemainScore, @NonNull TextView tvSpace, @NonNull TextView tvText3,
      @NonNull TextView tvText4, @NonNull TextView tvText5, @NonNull TextView tvText6,
      @NonNull TextView tvText7, @NonNull TextView tvTitle) {
    // Only stores references; nothing is looked up or checked here, so correctness rests on bind
    // having resolved every argument.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ctlAic2stock = ctlAic2stock;
    this.ctlTitle = ctlTitle;
    this.etAic = etAic;
    this.flTop = flTop;
    this.imgBack = imgBack;
    this.llBack = llBack;
    this.nsvContentview = nsvContentview;
    this.rcyRule = rcyRule;
    this.tvAicAllin = tvAicAllin;
    this.tvAnchor2 = tvAnchor2;
    this.tvCurrentScore = tvCurrentScore;
    this.tvDistance = tvDistance;
    this.tvInputanchor = tvInputanchor;
    this.tvNeedaic = tvNeedaic;
    this.tvRemainScore = tvRemainScore;
    this.tvSpace = tvSpace;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.tvText6 = tvText6;
    this.tvText7 = tvText7;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view object that was passed to bind, typed so callers can hand it to
    // setContentView or a parent without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityRedeemactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and no parent applies the layout_ parameters
    // declared on the XML root. Use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. With attach true,
    // inflate would return the parent, so bind would get the wrong view; here parent only supplies
    // layout params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_redeemactivity, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemactivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in alphabetical field order, and only the first absent id is reported. For
    // example, if both et_aic and tv_title were missing, the message would name et_aic, because
    // tv_title is never reached.
    missingId: {
      id = R.id.btn_confirm;
      // Each cast assumes the view under that id has the declared class. A view of another class
      // causes a ClassCastException here, not the missing-view error.
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ctl_aic2stock;
      ConstraintLayout ctlAic2stock = (ConstraintLayout) rootView.findViewById(id);
      if (ctlAic2stock == null) {
        break missingId;
      }

      id = R.id.ctl_title;
      ConstraintLayout ctlTitle = (ConstraintLayout) rootView.findViewById(id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.et_aic;
      EditText etAic = (EditText) rootView.findViewById(id);
      if (etAic == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = (FrameLayout) rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.nsv_contentview;
      NestedScrollView nsvContentview = (NestedScrollView) rootView.findViewById(id);
      if (nsvContentview == null) {
        break missingId;
      }

      id = R.id.rcy_rule;
      RecyclerView rcyRule = (RecyclerView) rootView.findViewById(id);
      if (rcyRule == null) {
        break missingId;
      }

      id = R.id.tv_aic_allin;
      TextView tvAicAllin = (TextView) rootView.findViewById(id);
      if (tvAicAllin == null) {
        break missingId;
      }

      id = R.id.tv_anchor2;
      TextView tvAnchor2 = (TextView) rootView.findViewById(id);
      if (tvAnchor2 == null) {
        break missingId;
      }

      id = R.id.tv_current_score;
      TextView tvCurrentScore = (TextView) rootView.findViewById(id);
      if (tvCurrentScore == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = (TextView) rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_inputanchor;
      TextView tvInputanchor = (TextView) rootView.findViewById(id);
      if (tvInputanchor == null) {
        break missingId;
      }

      id = R.id.tv_needaic;
      TextView tvNeedaic = (TextView) rootView.findViewById(id);
      if (tvNeedaic == null) {
        break missingId;
      }

      id = R.id.tv_remain_score;
      TextView tvRemainScore = (TextView) rootView.findViewById(id);
      if (tvRemainScore == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = (TextView) rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = (TextView) rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text4;
      TextView tvText4 = (TextView) rootView.findViewById(id);
      if (tvText4 == null) {
        break missingId;
      }

      id = R.id.tv_text5;
      TextView tvText5 = (TextView) rootView.findViewById(id);
      if (tvText5 == null) {
        break missingId;
      }

      id = R.id.tv_text6;
      TextView tvText6 = (TextView) rootView.findViewById(id);
      if (tvText6 == null) {
        break missingId;
      }

      id = R.id.tv_text7;
      TextView tvText7 = (TextView) rootView.findViewById(id);
      if (tvText7 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed. The root cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ActivityRedeemactivityBinding((ConstraintLayout) rootView, btnConfirm,
          ctlAic2stock, ctlTitle, etAic, flTop, imgBack, llBack, nsvContentview, rcyRule, tvAicAllin,
          tvAnchor2, tvCurrentScore, tvDistance, tvInputanchor, tvNeedaic, tvRemainScore, tvSpace,
          tvText3, tvText4, tvText5, tvText6, tvText7, tvTitle);
    }
    // Reached only through a break, so id holds the first unresolved id. getResourceName expands
    // it to the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with some fields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
