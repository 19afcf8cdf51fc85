/*
 * Wraps the views of the activity_identityauthhome layout in one object with a typed, non-null
 * field for each view, so callers reach each view without looking it up again. Either inflate
 * overload loads the layout and passes the root to bind. bind finds each required view under that
 * root and builds the instance only when all of them exist. If any lookup fails, bind throws at
 * once and names the missing id, so a caller never gets a partly filled object. getRoot returns
 * the same root that bind received, which a caller then shows or attaches.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

/**
 * Holds view references and nothing else; each field is final and set once by the constructor.
 */
public final class ActivityIdentityauthhomeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts its argument to ConstraintLayout, so a layout
   * whose root is another type fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAskforBtn;

  @NonNull
  public final ImageView imgAskforVolunteer;

  @NonNull
  public final ImageView imgBg1;

  @NonNull
  public final ImageView imgBg2;

  @NonNull
  public final ImageView imgNopassBtn;

  @NonNull
  public final ImageView imgNopassVBtn;

  @NonNull
  public final ImageView imgOval1;

  @NonNull
  public final ImageView imgOval2;

  @NonNull
  public final ImageView imgOval3;

  @NonNull
  public final ImageView imgSealApplying2experienceBtn;

  @NonNull
  public final ImageView imgSealApplying2experienceVBtn;

  /**
   * The only ProgressBar in this layout; all other fields are ImageView or TextView.
   */
  @NonNull
  public final ProgressBar pbVolunteerRemainder;

  @NonNull
  public final TextView tvLabelIntro;

  @NonNull
  public final TextView tvMybc;

  @NonNull
  public final TextView tvMyidentity;

  @NonNull
  public final TextView tvRemainder;

  /**
   * An ImageView despite its tv prefix, as is tvVolunteerCirclebg below; the declared type matches
   * what bind assigns.
   */
  @NonNull
  public final ImageView tvTeacherCirclebg;

  @NonNull
  public final TextView tvTeacherlabel;

  @NonNull
  public final TextView tvTeachermount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView tvVolunteerCirclebg;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * arguments are stored in declaration order with no further checks.
   */
  private ActivityIdentityauthhomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAskforBtn, @NonNull ImageView imgAskforVolunteer, @NonNull ImageView imgBg1,
      @NonNull ImageView imgBg2, @NonNull ImageView imgNopassBtn, @NonNull ImageView imgNopassVBtn,
      @NonNull ImageView imgOval1, @NonNull ImageView imgOval2, @NonNull ImageView imgOval3,
      @NonNull ImageView imgSealApplying2experienceBtn,
      @NonNull ImageView imgSealApplying2experienceVBtn, @NonNull ProgressBar pbVolunteerRemainder,
      @NonNull TextView tvLabelIntro, @NonNull TextView tvMybc, @NonNull TextView tvMyidentity,
      @NonNull TextView tvRemainder, @NonNull ImageView tvTeacherCirclebg,
      @NonNull TextView tvTeacherlabel, @NonNull TextView tvTeachermount, @NonNull TextView tvTime,
      @NonNull ImageView tvVolunteerCirclebg) {
    this.rootView = rootView;
    this.imgAskforBtn = imgAskforBtn;
    this.imgAskforVolunteer = imgAskforVolunteer;
    this.imgBg1 = imgBg1;
    this.imgBg2 = imgBg2;
    this.imgNopassBtn = imgNopassBtn;
    this.imgNopassVBtn = imgNopassVBtn;
    this.imgOval1 = imgOval1;
    this.imgOval2 = imgOval2;
    this.imgOval3 = imgOval3;
    this.imgSealApplying2experienceBtn = imgSealApplying2experienceBtn;
    this.imgSealApplying2experienceVBtn = imgSealApplying2experienceVBtn;
    this.pbVolunteerRemainder = pbVolunteerRemainder;
    this.tvLabelIntro = tvLabelIntro;
    this.tvMybc = tvMybc;
    this.tvMyidentity = tvMyidentity;
    this.tvRemainder = tvRemainder;
    this.tvTeacherCirclebg = tvTeacherCirclebg;
    this.tvTeacherlabel = tvTeacherlabel;
    this.tvTeachermount = tvTeachermount;
    this.tvTime = tvTime;
    this.tvVolunteerCirclebg = tvVolunteerCirclebg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout_* attributes on the XML root produce no LayoutParams until
   * the view is added somewhere.
   */
  @NonNull
  public static ActivityIdentityauthhomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityauthhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true returns the parent rather than
    // the layout root. The parent is still passed so that it can supply LayoutParams; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.activity_identityauthhome, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that contains all twenty-one views; extra views in the layout are ignored.
   */
  @NonNull
  public static ActivityIdentityauthhomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this labelled block and falls through to the error path after it; the return
    // inside is reached only when all twenty-one lookups succeed, checked in field order.
    missingId: {
      // Some ids in this method come from an R class in another package than the one used for
      // R.layout; a lookup with such an id succeeds only if its value matches a view under this
      // root.
      id = com.micknow.edu.R.id.img_askfor_btn;
      ImageView imgAskforBtn = rootView.findViewById(id);
      if (imgAskforBtn == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_askfor_volunteer;
      ImageView imgAskforVolunteer = rootView.findViewById(id);
      if (imgAskforVolunteer == null) {
        break missingId;
      }

      id = R.id.img_bg1;
      ImageView imgBg1 = rootView.findViewById(id);
      if (imgBg1 == null) {
        break missingId;
      }

      id = R.id.img_bg2;
      ImageView imgBg2 = rootView.findViewById(id);
      if (imgBg2 == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_nopass_btn;
      ImageView imgNopassBtn = rootView.findViewById(id);
      if (imgNopassBtn == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_nopass_v_btn;
      ImageView imgNopassVBtn = rootView.findViewById(id);
      if (imgNopassVBtn == null) {
        break missingId;
      }

      id = R.id.img_oval1;
      ImageView imgOval1 = rootView.findViewById(id);
      if (imgOval1 == null) {
        break missingId;
      }

      id = R.id.img_oval2;
      ImageView imgOval2 = rootView.findViewById(id);
      if (imgOval2 == null) {
        break missingId;
      }

      id = R.id.img_oval3;
      ImageView imgOval3 = rootView.findViewById(id);
      if (imgOval3 == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_seal_applying2experience_btn;
      ImageView imgSealApplying2experienceBtn = rootView.findViewById(id);
      if (imgSealApplying2experienceBtn == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_seal_applying2experience_v_btn;
      ImageView imgSealApplying2experienceVBtn = rootView.findViewById(id);
      if (imgSealApplying2experienceVBtn == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.pb_volunteer_remainder;
      ProgressBar pbVolunteerRemainder = rootView.findViewById(id);
      if (pbVolunteerRemainder == null) {
        break missingId;
      }

      id = R.id.tv_label_intro;
      TextView tvLabelIntro = rootView.findViewById(id);
      if (tvLabelIntro == null) {
        break missingId;
      }

      id = R.id.tv_mybc;
      TextView tvMybc = rootView.findViewById(id);
      if (tvMybc == null) {
        break missingId;
      }

      id = R.id.tv_myidentity;
      TextView tvMyidentity = rootView.findViewById(id);
      if (tvMyidentity == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_remainder;
      TextView tvRemainder = rootView.findViewById(id);
      if (tvRemainder == null) {
        break missingId;
      }

      id = R.id.tv_teacher_circlebg;
      // findViewById takes its return type from the variable, so a view with this id that is not
      // an ImageView fails with ClassCastException here rather than returning null.
      ImageView tvTeacherCirclebg = rootView.findViewById(id);
      if (tvTeacherCirclebg == null) {
        break missingId;
      }

      id = R.id.tv_teacherlabel;
      TextView tvTeacherlabel = rootView.findViewById(id);
      if (tvTeacherlabel == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_teachermount;
      TextView tvTeachermount = rootView.findViewById(id);
      if (tvTeachermount == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_volunteer_circlebg;
      ImageView tvVolunteerCirclebg = rootView.findViewById(id);
      if (tvVolunteerCirclebg == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child lookup has passed, so a
      // missing child is reported before a wrong root type.
      return new ActivityIdentityauthhomeBinding((ConstraintLayout) rootView, imgAskforBtn,
          imgAskforVolunteer, imgBg1, imgBg2, imgNopassBtn, imgNopassVBtn, imgOval1, imgOval2,
          imgOval3, imgSealApplying2experienceBtn, imgSealApplying2experienceVBtn,
          pbVolunteerRemainder, tvLabelIntro, tvMybc, tvMyidentity, tvRemainder, tvTeacherCirclebg,
          tvTeacherlabel, tvTeachermount, tvTime, tvVolunteerCirclebg);
    }
    // id still holds the id that failed, because each step assigns id before its lookup and the
    // block is left at the first null. For example, a missing img_bg1 yields a message ending in
    // id/img_bg1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
