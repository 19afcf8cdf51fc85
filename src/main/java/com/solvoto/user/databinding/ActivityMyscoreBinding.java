/*
 * Binds the views of the activity_myscore layout to final, typed fields: a title bar with back and
 * more images, a scrolling content area, several text views and a confirm button. Both inflate
 * overloads create the tree and pass its root to bind. bind resolves each of the thirteen child
 * views by ID, stopping at the first one missing. Only after all are found does it build the
 * instance through the private constructor, so callers get either a complete binding or an
 * exception.
 */
package com.solvoto.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.solvoto.user.R;

public final class ActivityMyscoreBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout, because bind casts the view it is given to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout ctlTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Declared as the androidx NestedScrollView, so the layout must use that class or a subclass for
   * ID nsv_contentview, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final NestedScrollView nsvContentview;

  @NonNull
  public final TextView tvMyscore;

  @NonNull
  public final TextView tvMyscoreStatus;

  @NonNull
  public final TextView tvRuleContent;

  @NonNull
  public final TextView tvScoreIntor;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and every argument reaching here has
   * passed its null check.
   */
  private ActivityMyscoreBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout ctlTitle, @NonNull ImageView imgBack, @NonNull ImageView imgMore,
      @NonNull LinearLayout llBack, @NonNull NestedScrollView nsvContentview,
      @NonNull TextView tvMyscore, @NonNull TextView tvMyscoreStatus, @NonNull TextView tvRuleContent,
      @NonNull TextView tvScoreIntor, @NonNull TextView tvSpace, @NonNull TextView tvText3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ctlTitle = ctlTitle;
    this.imgBack = imgBack;
    this.imgMore = imgMore;
    this.llBack = llBack;
    this.nsvContentview = nsvContentview;
    this.tvMyscore = tvMyscore;
    this.tvMyscoreStatus = tvMyscoreStatus;
    this.tvRuleContent = tvRuleContent;
    this.tvScoreIntor = tvScoreIntor;
    this.tvSpace = tvSpace;
    this.tvText3 = tvText3;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyscoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and carries no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyscoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, not the parent. That
    // root is what bind must receive, and attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_myscore, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyscoreBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The checks run in a fixed order, btn_confirm first and tv_title last. If both img_more and
    // tv_title are absent, the error names img_more, since the block exits at the first null.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ctl_title;
      ConstraintLayout ctlTitle = rootView.findViewById(id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.nsv_contentview;
      NestedScrollView nsvContentview = rootView.findViewById(id);
      if (nsvContentview == null) {
        break missingId;
      }

      id = R.id.tv_myscore;
      TextView tvMyscore = rootView.findViewById(id);
      if (tvMyscore == null) {
        break missingId;
      }

      id = R.id.tv_myscore_status;
      TextView tvMyscoreStatus = rootView.findViewById(id);
      if (tvMyscoreStatus == null) {
        break missingId;
      }

      id = R.id.tv_rule_content;
      TextView tvRuleContent = rootView.findViewById(id);
      if (tvRuleContent == null) {
        break missingId;
      }

      id = R.id.tv_score_intor;
      TextView tvScoreIntor = rootView.findViewById(id);
      if (tvScoreIntor == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView happens only after all children are found, so a root of the wrong
      // type is reported as ClassCastException, not as a missing view.
      return new ActivityMyscoreBinding((ConstraintLayout) rootView, btnConfirm, ctlTitle, imgBack,
          imgMore, llBack, nsvContentview, tvMyscore, tvMyscoreStatus, tvRuleContent, tvScoreIntor,
          tvSpace, tvText3, tvTitle);
    }
    // Runs only after a break, using the id left by the failed lookup; getResourceName converts it
    // to the readable resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
