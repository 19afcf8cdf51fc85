/*
 * Wraps the views of the activity_identityteacherauth layout in one object with a typed, non-null
 * field for each of its twenty-six views. inflate loads the layout and hands the root to bind,
 * which looks up every view in field order. If every view is found, bind returns the instance; on
 * the first one that is missing it throws with the resource name of that id. The layout holds one
 * EditText, one Button, one LinearLayout and a nested ConstraintLayout, alongside many ImageView
 * and TextView fields. getRoot returns the same root that bind received, for the caller to show or
 * attach.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

/**
 * Holds view references only; each field is final and set once by the constructor.
 */
public final class ActivityIdentityteacherauthBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts its argument to ConstraintLayout, so another root type
   * fails with ClassCastException after the child lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout; bind still finds every other field from rootView, not from inside
   * this view.
   */
  @NonNull
  public final ConstraintLayout ctlBottom;

  /**
   * The only EditText here, so it is the only field a user can type into.
   */
  @NonNull
  public final EditText etNo;

  /**
   * A Button despite its img prefix; bind assigns it through a Button variable, so a view of
   * another type with this id throws ClassCastException.
   */
  @NonNull
  public final Button imgCommit;

  @NonNull
  public final ImageView imgPlaceholder;

  @NonNull
  public final ImageView imgPlaceholder1;

  @NonNull
  public final ImageView imgSteps1;

  @NonNull
  public final ImageView imgSteps2;

  @NonNull
  public final ImageView imgSteps3;

  @NonNull
  public final ImageView imgSteps4;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final TextView tvIntroLable;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLableFifth;

  @NonNull
  public final TextView tvLableFirst;

  /**
   * Field names ending in 1 or 2 map to ids ending in underscores, e.g. tvLableFirst1 to
   * tv_lable_first_ and tvLableSecond2 to tv_lable_second__.
   */
  @NonNull
  public final TextView tvLableFirst1;

  @NonNull
  public final TextView tvLableForth;

  @NonNull
  public final TextView tvLableSecond;

  @NonNull
  public final TextView tvLableSecond1;

  @NonNull
  public final TextView tvLableSecond2;

  @NonNull
  public final TextView tvLableThird;

  @NonNull
  public final TextView tvLableThird1;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvTips3;

  /**
   * Private, so only bind creates instances, after it has checked each argument for null; the
   * constructor only stores them.
   */
  private ActivityIdentityteacherauthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlBottom, @NonNull EditText etNo, @NonNull Button imgCommit,
      @NonNull ImageView imgPlaceholder, @NonNull ImageView imgPlaceholder1,
      @NonNull ImageView imgSteps1, @NonNull ImageView imgSteps2, @NonNull ImageView imgSteps3,
      @NonNull ImageView imgSteps4, @NonNull LinearLayout llAnchor, @NonNull TextView tvIntroLable,
      @NonNull TextView tvLabel, @NonNull TextView tvLableFifth, @NonNull TextView tvLableFirst,
      @NonNull TextView tvLableFirst1, @NonNull TextView tvLableForth,
      @NonNull TextView tvLableSecond, @NonNull TextView tvLableSecond1,
      @NonNull TextView tvLableSecond2, @NonNull TextView tvLableThird,
      @NonNull TextView tvLableThird1, @NonNull TextView tvNumber, @NonNull TextView tvSpace,
      @NonNull TextView tvTips1, @NonNull TextView tvTips2, @NonNull TextView tvTips3) {
    this.rootView = rootView;
    this.ctlBottom = ctlBottom;
    this.etNo = etNo;
    this.imgCommit = imgCommit;
    this.imgPlaceholder = imgPlaceholder;
    this.imgPlaceholder1 = imgPlaceholder1;
    this.imgSteps1 = imgSteps1;
    this.imgSteps2 = imgSteps2;
    this.imgSteps3 = imgSteps3;
    this.imgSteps4 = imgSteps4;
    this.llAnchor = llAnchor;
    this.tvIntroLable = tvIntroLable;
    this.tvLabel = tvLabel;
    this.tvLableFifth = tvLableFifth;
    this.tvLableFirst = tvLableFirst;
    this.tvLableFirst1 = tvLableFirst1;
    this.tvLableForth = tvLableForth;
    this.tvLableSecond = tvLableSecond;
    this.tvLableSecond1 = tvLableSecond1;
    this.tvLableSecond2 = tvLableSecond2;
    this.tvLableThird = tvLableThird;
    this.tvLableThird1 = tvLableThird1;
    this.tvNumber = tvNumber;
    this.tvSpace = tvSpace;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTips3 = tvTips3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_* attributes give no LayoutParams until the
   * view is added somewhere.
   */
  @NonNull
  public static ActivityIdentityteacherauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityteacherauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true would return the parent instead
    // of the layout root; the parent still supplies LayoutParams, and it is attached by hand
    // below.
    View root = inflater.inflate(R.layout.activity_identityteacherauth, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs every one of the twenty-six views under rootView; any other views in the layout are
   * ignored.
   */
  @NonNull
  public static ActivityIdentityteacherauthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null check breaks out of this labelled block to the error path; the return inside runs
    // only when all twenty-six lookups have found a view.
    missingId: {
      id = R.id.ctl_bottom;
      ConstraintLayout ctlBottom = rootView.findViewById(id);
      if (ctlBottom == null) {
        break missingId;
      }

      // Some ids here come from an R class in another package than R.layout, and tv_space below
      // from a third; each lookup succeeds only if the id value matches a view under this root.
      id = com.micknow.edu.R.id.et_no;
      EditText etNo = rootView.findViewById(id);
      if (etNo == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_commit;
      Button imgCommit = rootView.findViewById(id);
      if (imgCommit == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_placeholder;
      ImageView imgPlaceholder = rootView.findViewById(id);
      if (imgPlaceholder == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_placeholder1;
      ImageView imgPlaceholder1 = rootView.findViewById(id);
      if (imgPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.img_steps1;
      ImageView imgSteps1 = rootView.findViewById(id);
      if (imgSteps1 == null) {
        break missingId;
      }

      id = R.id.img_steps2;
      ImageView imgSteps2 = rootView.findViewById(id);
      if (imgSteps2 == null) {
        break missingId;
      }

      id = R.id.img_steps3;
      ImageView imgSteps3 = rootView.findViewById(id);
      if (imgSteps3 == null) {
        break missingId;
      }

      id = R.id.img_steps4;
      ImageView imgSteps4 = rootView.findViewById(id);
      if (imgSteps4 == null) {
        break missingId;
      }

      id = R.id.ll_anchor;
      LinearLayout llAnchor = rootView.findViewById(id);
      if (llAnchor == null) {
        break missingId;
      }

      id = R.id.tv_intro_lable;
      TextView tvIntroLable = rootView.findViewById(id);
      if (tvIntroLable == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_lable_fifth;
      TextView tvLableFifth = rootView.findViewById(id);
      if (tvLableFifth == null) {
        break missingId;
      }

      id = R.id.tv_lable_first;
      TextView tvLableFirst = rootView.findViewById(id);
      if (tvLableFirst == null) {
        break missingId;
      }

      // Only this underscored id is read from the other package's R class; tv_lable_second_ and
      // tv_lable_third_ below use this package's R.
      id = com.micknow.edu.R.id.tv_lable_first_;
      TextView tvLableFirst1 = rootView.findViewById(id);
      if (tvLableFirst1 == null) {
        break missingId;
      }

      id = R.id.tv_lable_forth;
      TextView tvLableForth = rootView.findViewById(id);
      if (tvLableForth == null) {
        break missingId;
      }

      id = R.id.tv_lable_second;
      TextView tvLableSecond = rootView.findViewById(id);
      if (tvLableSecond == null) {
        break missingId;
      }

      id = R.id.tv_lable_second_;
      TextView tvLableSecond1 = rootView.findViewById(id);
      if (tvLableSecond1 == null) {
        break missingId;
      }

      id = R.id.tv_lable_second__;
      TextView tvLableSecond2 = rootView.findViewById(id);
      if (tvLableSecond2 == null) {
        break missingId;
      }

      id = R.id.tv_lable_third;
      TextView tvLableThird = rootView.findViewById(id);
      if (tvLableThird == null) {
        break missingId;
      }

      id = R.id.tv_lable_third_;
      TextView tvLableThird1 = rootView.findViewById(id);
      if (tvLableThird1 == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = com.solvoto.book.R.id.tv_space;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = rootView.findViewById(id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_tips3;
      TextView tvTips3 = rootView.findViewById(id);
      if (tvTips3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; swapping two of the same type, such as
      // two TextView values, would compile but bind the wrong views.
      return new ActivityIdentityteacherauthBinding((ConstraintLayout) rootView, ctlBottom, etNo,
          imgCommit, imgPlaceholder, imgPlaceholder1, imgSteps1, imgSteps2, imgSteps3, imgSteps4,
          llAnchor, tvIntroLable, tvLabel, tvLableFifth, tvLableFirst, tvLableFirst1, tvLableForth,
          tvLableSecond, tvLableSecond1, tvLableSecond2, tvLableThird, tvLableThird1, tvNumber,
          tvSpace, tvTips1, tvTips2, tvTips3);
    }
    // id holds the failing id, because each step assigns it before looking up the view; e.g. a
    // missing tv_tips2 produces a message ending in id/tv_tips2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
