/*
 * Gives typed, final references to the views of the activity_mymedal layout, so callers skip
 * repeated ID lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each child by ID and hands all of them to the private constructor. bind is the only caller
 * of that constructor and throws when any view is absent, so every field of an instance is set.
 * Each instance stays tied to the one view tree it was built from.
 */
package com.solvoto.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.ui.SelfDefineTextView;
import com.solvoto.user.R;

public final class ActivityMymedalBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the view it receives before storing it here, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlTop;

  @NonNull
  public final LinearLayout llMedal;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvMedalAmount;

  @NonNull
  public final TextView tvMedalnameMiddle;

  @NonNull
  public final TextView tvMedalnamePrimary;

  @NonNull
  public final TextView tvMedalnameSenoir;

  /**
   * Typed as SelfDefineTextView, so the element with ID tv_middle_medal must be that class or a
   * subclass, or the assignment in bind throws ClassCastException. The same rule holds for
   * tvPrimaryMedal and tvSeniorMedal.
   */
  @NonNull
  public final SelfDefineTextView tvMiddleMedal;

  @NonNull
  public final TextView tvMiddleMedalTip;

  @NonNull
  public final TextView tvNomedal;

  @NonNull
  public final SelfDefineTextView tvPrimaryMedal;

  @NonNull
  public final SelfDefineTextView tvSeniorMedal;

  @NonNull
  public final TextView tvSeniorMedalTip;

  /**
   * Called only from bind, after each argument has been checked for null, so it just copies
   * references.
   */
  private ActivityMymedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlTop, @NonNull LinearLayout llMedal, @NonNull LinearLayout llTop,
      @NonNull TextView tvMedalAmount, @NonNull TextView tvMedalnameMiddle,
      @NonNull TextView tvMedalnamePrimary, @NonNull TextView tvMedalnameSenoir,
      @NonNull SelfDefineTextView tvMiddleMedal, @NonNull TextView tvMiddleMedalTip,
      @NonNull TextView tvNomedal, @NonNull SelfDefineTextView tvPrimaryMedal,
      @NonNull SelfDefineTextView tvSeniorMedal, @NonNull TextView tvSeniorMedalTip) {
    this.rootView = rootView;
    this.ctlTop = ctlTop;
    this.llMedal = llMedal;
    this.llTop = llTop;
    this.tvMedalAmount = tvMedalAmount;
    this.tvMedalnameMiddle = tvMedalnameMiddle;
    this.tvMedalnamePrimary = tvMedalnamePrimary;
    this.tvMedalnameSenoir = tvMedalnameSenoir;
    this.tvMiddleMedal = tvMiddleMedal;
    this.tvMiddleMedalTip = tvMiddleMedalTip;
    this.tvNomedal = tvNomedal;
    this.tvPrimaryMedal = tvPrimaryMedal;
    this.tvSeniorMedal = tvSeniorMedal;
    this.tvSeniorMedalTip = tvSeniorMedalTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMymedalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMymedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching is wanted. A given parent still supplies
    // layout parameters, and the view is added by hand below, so bind receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_mymedal, parent, false);
    // attachToParent true needs a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMymedalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block while id still holds the ID that was not found. For
    // example, if tv_nomedal is absent, id equals R.id.tv_nomedal when the block exits, and the
    // later checks never run.
    missingId: {
      id = R.id.ctl_top;
      ConstraintLayout ctlTop = rootView.findViewById(id);
      if (ctlTop == null) {
        break missingId;
      }

      id = R.id.ll_medal;
      LinearLayout llMedal = rootView.findViewById(id);
      if (llMedal == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_medal_amount;
      TextView tvMedalAmount = rootView.findViewById(id);
      if (tvMedalAmount == null) {
        break missingId;
      }

      id = R.id.tv_medalname_middle;
      TextView tvMedalnameMiddle = rootView.findViewById(id);
      if (tvMedalnameMiddle == null) {
        break missingId;
      }

      id = R.id.tv_medalname_primary;
      TextView tvMedalnamePrimary = rootView.findViewById(id);
      if (tvMedalnamePrimary == null) {
        break missingId;
      }

      id = R.id.tv_medalname_senoir;
      TextView tvMedalnameSenoir = rootView.findViewById(id);
      if (tvMedalnameSenoir == null) {
        break missingId;
      }

      id = R.id.tv_middle_medal;
      SelfDefineTextView tvMiddleMedal = rootView.findViewById(id);
      if (tvMiddleMedal == null) {
        break missingId;
      }

      id = R.id.tv_middle_medal_tip;
      TextView tvMiddleMedalTip = rootView.findViewById(id);
      if (tvMiddleMedalTip == null) {
        break missingId;
      }

      id = R.id.tv_nomedal;
      TextView tvNomedal = rootView.findViewById(id);
      if (tvNomedal == null) {
        break missingId;
      }

      id = R.id.tv_primary_medal;
      SelfDefineTextView tvPrimaryMedal = rootView.findViewById(id);
      if (tvPrimaryMedal == null) {
        break missingId;
      }

      id = R.id.tv_senior_medal;
      SelfDefineTextView tvSeniorMedal = rootView.findViewById(id);
      if (tvSeniorMedal == null) {
        break missingId;
      }

      id = R.id.tv_senior_medal_tip;
      TextView tvSeniorMedalTip = rootView.findViewById(id);
      if (tvSeniorMedalTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ActivityMymedalBinding((ConstraintLayout) rootView, ctlTop, llMedal, llTop,
          tvMedalAmount, tvMedalnameMiddle, tvMedalnamePrimary, tvMedalnameSenoir, tvMiddleMedal,
          tvMiddleMedalTip, tvNomedal, tvPrimaryMedal, tvSeniorMedal, tvSeniorMedalTip);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message, and throws Resources.NotFoundException itself if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
