/*
 * Binds the activity_stocklist_new layout. inflate builds the view tree and passes its root to
 * bind, which looks up each required child by id once and stores it in a public final field. After
 * that the object holds no other state, and its fields never change. bind throws as soon as a
 * child is absent, so an instance exists only when every field is non-null. The included stock
 * component is exposed as its own nested binding, and its children are reached through that
 * object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate.
 */
public final class ActivityStocklistNewBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, which returns the concrete ConstraintLayout type
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlTitle;

  @NonNull
  public final ConstraintLayout ctlTop;

  @NonNull
  public final ImageView imgIncomeColor;

  @NonNull
  public final ImageView imgQuestion;

  @NonNull
  public final ImageView imgTopbg;

  /**
   * This is a binding for the included layout rather than the view itself, so its children are
   * read through this object's own fields.
   */
  @NonNull
  public final LayoutStockComponentBinding includeStockid;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rcyBase;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAiccount;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancleColor;

  @NonNull
  public final ImageView tvExchange;

  @NonNull
  public final TextView tvFrozen;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeMonth;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvOutput;

  @NonNull
  public final ImageView tvOutputColor;

  @NonNull
  public final TextView tvOutputMonth;

  /**
   * Only stores references; every null check has already passed in bind before this runs.
   */
  private ActivityStocklistNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlTitle, @NonNull ConstraintLayout ctlTop,
      @NonNull ImageView imgIncomeColor, @NonNull ImageView imgQuestion,
      @NonNull ImageView imgTopbg, @NonNull LayoutStockComponentBinding includeStockid,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llFilter, @NonNull RecyclerView rcyBase,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvAiccount, @NonNull TextView tvAll,
      @NonNull TextView tvCancleColor, @NonNull ImageView tvExchange, @NonNull TextView tvFrozen,
      @NonNull TextView tvIn, @NonNull TextView tvIncome, @NonNull TextView tvIncomeMonth,
      @NonNull TextView tvLabel, @NonNull TextView tvMonth, @NonNull TextView tvOut,
      @NonNull TextView tvOutput, @NonNull ImageView tvOutputColor, @NonNull TextView tvOutputMonth) {
    this.rootView = rootView;
    this.ctlTitle = ctlTitle;
    this.ctlTop = ctlTop;
    this.imgIncomeColor = imgIncomeColor;
    this.imgQuestion = imgQuestion;
    this.imgTopbg = imgTopbg;
    this.includeStockid = includeStockid;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.rcyBase = rcyBase;
    this.refreshLayout = refreshLayout;
    this.tvAiccount = tvAiccount;
    this.tvAll = tvAll;
    this.tvCancleColor = tvCancleColor;
    this.tvExchange = tvExchange;
    this.tvFrozen = tvFrozen;
    this.tvIn = tvIn;
    this.tvIncome = tvIncome;
    this.tvIncomeMonth = tvIncomeMonth;
    this.tvLabel = tvLabel;
    this.tvMonth = tvMonth;
    this.tvOut = tvOut;
    this.tvOutput = tvOutput;
    this.tvOutputColor = tvOutputColor;
    this.tvOutputMonth = tvOutputMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, whether or not it has been attached to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityStocklistNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStocklistNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attaching
    // is left to the next step. A true attachToParent therefore needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_stocklist_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is still reported even when the root already
    // sits in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStocklistNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in the order written. When several views are absent, only the earliest is
    // reported: if both ctl_title and ctl_top are missing, the message names ctl_title.
    missingId: {
      id = R.id.ctl_title;
      ConstraintLayout ctlTitle = rootView.findViewById(id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.ctl_top;
      ConstraintLayout ctlTop = rootView.findViewById(id);
      if (ctlTop == null) {
        break missingId;
      }

      id = R.id.img_income_color;
      ImageView imgIncomeColor = rootView.findViewById(id);
      if (imgIncomeColor == null) {
        break missingId;
      }

      id = R.id.img_question;
      ImageView imgQuestion = rootView.findViewById(id);
      if (imgQuestion == null) {
        break missingId;
      }

      id = R.id.img_topbg;
      ImageView imgTopbg = rootView.findViewById(id);
      if (imgTopbg == null) {
        break missingId;
      }

      id = R.id.include_stockid;
      // The include is found as a plain View and then wrapped by LayoutStockComponentBinding.bind,
      // which checks that layout's own children; any exception it throws passes straight out of
      // this method.
      View includeStockid = rootView.findViewById(id);
      if (includeStockid == null) {
        break missingId;
      }
      LayoutStockComponentBinding binding_includeStockid = LayoutStockComponentBinding.bind(includeStockid);

      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rcy_base;
      RecyclerView rcyBase = rootView.findViewById(id);
      if (rcyBase == null) {
        break missingId;
      }

      // Several ids are taken from a second package's R class. The lookup matches only if that
      // constant equals the id the inflated layout assigned to the view.
      id = com.micknow.edu.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_aiccount;
      TextView tvAiccount = rootView.findViewById(id);
      if (tvAiccount == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_cancle_color;
      TextView tvCancleColor = rootView.findViewById(id);
      if (tvCancleColor == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      // findViewById's result is cast to the declared type when it is assigned. This lookup and
      // the tv_output_color lookup expect an ImageView, so a view of another type under these ids
      // throws ClassCastException here, not a missing-view error.
      ImageView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_frozen;
      TextView tvFrozen = rootView.findViewById(id);
      if (tvFrozen == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_in;
      TextView tvIn = rootView.findViewById(id);
      if (tvIn == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_income_month;
      TextView tvIncomeMonth = rootView.findViewById(id);
      if (tvIncomeMonth == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_out;
      TextView tvOut = rootView.findViewById(id);
      if (tvOut == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_output;
      TextView tvOutput = rootView.findViewById(id);
      if (tvOutput == null) {
        break missingId;
      }

      id = R.id.tv_output_color;
      ImageView tvOutputColor = rootView.findViewById(id);
      if (tvOutputColor == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_output_month;
      TextView tvOutputMonth = rootView.findViewById(id);
      if (tvOutputMonth == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityStocklistNewBinding((ConstraintLayout) rootView, ctlTitle, ctlTop,
          imgIncomeColor, imgQuestion, imgTopbg, binding_includeStockid, llDate, llFilter, rcyBase,
          refreshLayout, tvAiccount, tvAll, tvCancleColor, tvExchange, tvFrozen, tvIn, tvIncome,
          tvIncomeMonth, tvLabel, tvMonth, tvOut, tvOutput, tvOutputColor, tvOutputMonth);
    }
    // Converts the int id kept from the failed step into its full resource name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping bind's @NonNull contract; callers see the first
    // missing view only.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
