/*
 * Holds direct references to the five text views of one balance-detail row, found once by bind so
 * callers need not repeat the lookups. Both inflate overloads create the row from its layout and
 * end in bind. bind can also be called on a row view that already exists, and getRoot returns the
 * row's LinearLayout.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class BalanceDetailItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCashOut;

  @NonNull
  public final TextView txtCashOutState;

  @NonNull
  public final TextView txtCashOutTime;

  @NonNull
  public final TextView txtReviewComments;

  @NonNull
  public final TextView txtRewardType;

  private BalanceDetailItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCashOut, @NonNull TextView txtCashOutState,
      @NonNull TextView txtCashOutTime, @NonNull TextView txtReviewComments,
      @NonNull TextView txtRewardType) {
    this.rootView = rootView;
    this.txtCashOut = txtCashOut;
    this.txtCashOutState = txtCashOutState;
    this.txtCashOutTime = txtCashOutTime;
    this.txtReviewComments = txtReviewComments;
    this.txtRewardType = txtRewardType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately keeps one code path for both
    // cases. With a null parent, the row gets no layout parameters from a parent.
    View root = inflater.inflate(R.layout.balance_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceDetailItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and the first missing one stops the rest, so only one missing
      // id is reported even if several are absent.
      id = R.id.txt_cashOut;
      TextView txtCashOut = rootView.findViewById(id);
      if (txtCashOut == null) {
        break missingId;
      }

      id = R.id.txt_cashOutState;
      TextView txtCashOutState = rootView.findViewById(id);
      if (txtCashOutState == null) {
        break missingId;
      }

      id = R.id.txt_cashOutTime;
      TextView txtCashOutTime = rootView.findViewById(id);
      if (txtCashOutTime == null) {
        break missingId;
      }

      id = R.id.txt_reviewComments;
      TextView txtReviewComments = rootView.findViewById(id);
      if (txtReviewComments == null) {
        break missingId;
      }

      id = R.id.txt_rewardType;
      TextView txtRewardType = rootView.findViewById(id);
      if (txtRewardType == null) {
        break missingId;
      }

      // The five views are passed in the constructor's parameter order. The root is cast, so a row
      // layout whose top view is not a LinearLayout throws ClassCastException here.
      return new BalanceDetailItemLayoutBinding((LinearLayout) rootView, txtCashOut, txtCashOutState,
          txtCashOutTime, txtReviewComments, txtRewardType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
