/*
 * Wraps the view tree of R.layout.activity_sign_in and exposes 25 typed child references: two
 * buttons, an ad container, seven day status images, a rule image, six TickerView counters, seven
 * day score labels and a sign label. Both inflate overloads end in bind, which finds every child
 * beneath the given root and fails at the first one it cannot find. After that, the binding only
 * hands out the stored references. It never looks views up again, so it reflects only the tree it
 * was bound to.
 */
package com.solvoto.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.robinhood.ticker.TickerView;
import com.solvoto.user.R;

/**
 * The constructor is private and bind is the only caller, so every public field is non-null once
 * an instance exists.
 */
public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Declared as LinearLayout because bind casts its argument to that type, which requires the
   * layout's root element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUserSignIn;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final Button idTest;

  @NonNull
  public final ImageView imgDay1Status;

  @NonNull
  public final ImageView imgDay2Status;

  @NonNull
  public final ImageView imgDay3Status;

  @NonNull
  public final ImageView imgDay4Status;

  @NonNull
  public final ImageView imgDay5Status;

  @NonNull
  public final ImageView imgDay6Status;

  @NonNull
  public final ImageView imgDay7Status;

  @NonNull
  public final ImageView imgRuleExplain;

  /**
   * The txtAic and txtSignDay fields are typed as the ticker library's TickerView. The layout must
   * declare that class under these ids, or the casts in bind fail.
   */
  @NonNull
  public final TickerView txtAic1;

  @NonNull
  public final TickerView txtAic2;

  @NonNull
  public final TickerView txtAic3;

  @NonNull
  public final TickerView txtAic4;

  @NonNull
  public final TickerView txtAic5;

  @NonNull
  public final TextView txtDay1Score;

  @NonNull
  public final TextView txtDay2Score;

  @NonNull
  public final TextView txtDay3Score;

  @NonNull
  public final TextView txtDay4Score;

  @NonNull
  public final TextView txtDay5Score;

  @NonNull
  public final TextView txtDay6Score;

  @NonNull
  public final TextView txtDay7Score;

  @NonNull
  public final TextView txtSign;

  @NonNull
  public final TickerView txtSignDay;

  private ActivitySignInBinding(@NonNull LinearLayout rootView, @NonNull Button btnUserSignIn,
      @NonNull FrameLayout flAd, @NonNull Button idTest, @NonNull ImageView imgDay1Status,
      @NonNull ImageView imgDay2Status, @NonNull ImageView imgDay3Status,
      @NonNull ImageView imgDay4Status, @NonNull ImageView imgDay5Status,
      @NonNull ImageView imgDay6Status, @NonNull ImageView imgDay7Status,
      @NonNull ImageView imgRuleExplain, @NonNull TickerView txtAic1, @NonNull TickerView txtAic2,
      @NonNull TickerView txtAic3, @NonNull TickerView txtAic4, @NonNull TickerView txtAic5,
      @NonNull TextView txtDay1Score, @NonNull TextView txtDay2Score,
      @NonNull TextView txtDay3Score, @NonNull TextView txtDay4Score,
      @NonNull TextView txtDay5Score, @NonNull TextView txtDay6Score,
      @NonNull TextView txtDay7Score, @NonNull TextView txtSign,
      @NonNull TickerView txtSignDay) {
    // Plain assignment of the 26 arguments. No validation happens here because bind has already
    // checked each child for null.
    this.rootView = rootView;
    this.btnUserSignIn = btnUserSignIn;
    this.flAd = flAd;
    this.idTest = idTest;
    this.imgDay1Status = imgDay1Status;
    this.imgDay2Status = imgDay2Status;
    this.imgDay3Status = imgDay3Status;
    this.imgDay4Status = imgDay4Status;
    this.imgDay5Status = imgDay5Status;
    this.imgDay6Status = imgDay6Status;
    this.imgDay7Status = imgDay7Status;
    this.imgRuleExplain = imgRuleExplain;
    this.txtAic1 = txtAic1;
    this.txtAic2 = txtAic2;
    this.txtAic3 = txtAic3;
    this.txtAic4 = txtAic4;
    this.txtAic5 = txtAic5;
    this.txtDay1Score = txtDay1Score;
    this.txtDay2Score = txtDay2Score;
    this.txtDay3Score = txtDay3Score;
    this.txtDay4Score = txtDay4Score;
    this.txtDay5Score = txtDay5Score;
    this.txtDay6Score = txtDay6Score;
    this.txtDay7Score = txtDay7Score;
    this.txtSign = txtSign;
    this.txtSignDay = txtSignDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the exact root passed to bind, so attaching it elsewhere moves the same views
    // these fields point to.
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The XML root's layout_ attributes then have no
    // parent to apply them, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is deliberate. Passing attach true would make inflate return parent rather
    // than the layout root, and bind would then search from the wrong view and cast it wrongly.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView on null throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The checks run in alphabetical field order, so the image lookups come before the score
    // lookups. If both img_day_3_status and txt_day_3_score were absent, only img_day_3_status
    // would be named.
    missingId: {
      id = R.id.btn_user_sign_in;
      // findViewById searches rootView and its descendants and returns the first match. A
      // duplicate id deeper in the tree would therefore not be the one bound.
      Button btnUserSignIn = (Button) rootView.findViewById(id);
      if (btnUserSignIn == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = (FrameLayout) rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.id_test;
      Button idTest = (Button) rootView.findViewById(id);
      if (idTest == null) {
        break missingId;
      }

      id = R.id.img_day_1_status;
      ImageView imgDay1Status = (ImageView) rootView.findViewById(id);
      if (imgDay1Status == null) {
        break missingId;
      }

      id = R.id.img_day_2_status;
      ImageView imgDay2Status = (ImageView) rootView.findViewById(id);
      if (imgDay2Status == null) {
        break missingId;
      }

      id = R.id.img_day_3_status;
      ImageView imgDay3Status = (ImageView) rootView.findViewById(id);
      if (imgDay3Status == null) {
        break missingId;
      }

      id = R.id.img_day_4_status;
      ImageView imgDay4Status = (ImageView) rootView.findViewById(id);
      if (imgDay4Status == null) {
        break missingId;
      }

      id = R.id.img_day_5_status;
      ImageView imgDay5Status = (ImageView) rootView.findViewById(id);
      if (imgDay5Status == null) {
        break missingId;
      }

      id = R.id.img_day_6_status;
      ImageView imgDay6Status = (ImageView) rootView.findViewById(id);
      if (imgDay6Status == null) {
        break missingId;
      }

      id = R.id.img_day_7_status;
      ImageView imgDay7Status = (ImageView) rootView.findViewById(id);
      if (imgDay7Status == null) {
        break missingId;
      }

      id = R.id.img_rule_explain;
      ImageView imgRuleExplain = (ImageView) rootView.findViewById(id);
      if (imgRuleExplain == null) {
        break missingId;
      }

      id = R.id.txt_aic1;
      // This cast needs the view under txt_aic1 to be a TickerView or a subclass; a plain TextView
      // under this id would throw ClassCastException.
      TickerView txtAic1 = (TickerView) rootView.findViewById(id);
      if (txtAic1 == null) {
        break missingId;
      }

      id = R.id.txt_aic2;
      TickerView txtAic2 = (TickerView) rootView.findViewById(id);
      if (txtAic2 == null) {
        break missingId;
      }

      id = R.id.txt_aic3;
      TickerView txtAic3 = (TickerView) rootView.findViewById(id);
      if (txtAic3 == null) {
        break missingId;
      }

      id = R.id.txt_aic4;
      TickerView txtAic4 = (TickerView) rootView.findViewById(id);
      if (txtAic4 == null) {
        break missingId;
      }

      id = R.id.txt_aic5;
      TickerView txtAic5 = (TickerView) rootView.findViewById(id);
      if (txtAic5 == null) {
        break missingId;
      }

      id = R.id.txt_day_1_score;
      TextView txtDay1Score = (TextView) rootView.findViewById(id);
      if (txtDay1Score == null) {
        break missingId;
      }

      id = R.id.txt_day_2_score;
      TextView txtDay2Score = (TextView) rootView.findViewById(id);
      if (txtDay2Score == null) {
        break missingId;
      }

      id = R.id.txt_day_3_score;
      TextView txtDay3Score = (TextView) rootView.findViewById(id);
      if (txtDay3Score == null) {
        break missingId;
      }

      id = R.id.txt_day_4_score;
      TextView txtDay4Score = (TextView) rootView.findViewById(id);
      if (txtDay4Score == null) {
        break missingId;
      }

      id = R.id.txt_day_5_score;
      TextView txtDay5Score = (TextView) rootView.findViewById(id);
      if (txtDay5Score == null) {
        break missingId;
      }

      id = R.id.txt_day_6_score;
      TextView txtDay6Score = (TextView) rootView.findViewById(id);
      if (txtDay6Score == null) {
        break missingId;
      }

      id = R.id.txt_day_7_score;
      TextView txtDay7Score = (TextView) rootView.findViewById(id);
      if (txtDay7Score == null) {
        break missingId;
      }

      id = R.id.txt_sign;
      TextView txtSign = (TextView) rootView.findViewById(id);
      if (txtSign == null) {
        break missingId;
      }

      id = R.id.txt_sign_day;
      TickerView txtSignDay = (TickerView) rootView.findViewById(id);
      if (txtSignDay == null) {
        break missingId;
      }

      // Runs only after all 25 lookups returned non-null. The root must be a LinearLayout for this
      // cast to succeed.
      return new ActivitySignInBinding((LinearLayout) rootView, btnUserSignIn, flAd, idTest,
          imgDay1Status, imgDay2Status, imgDay3Status, imgDay4Status, imgDay5Status, imgDay6Status,
          imgDay7Status, imgRuleExplain, txtAic1, txtAic2, txtAic3, txtAic4, txtAic5, txtDay1Score,
          txtDay2Score, txtDay3Score, txtDay4Score, txtDay5Score, txtDay6Score, txtDay7Score,
          txtSign, txtSignDay);
    }
    // Only a break leads here, so id is the first id that was not found, expanded to its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised instead of returning a partial binding, so callers can use every field
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
