/*
 * Binds the stock component layout: two buttons, a dividend LinearLayout and five text views, all
 * reached through final fields. inflate creates the tree and bind checks eight children in a fixed
 * order. Each check stores its ID in id before calling findViewById, so when the block exits
 * early, id names exactly the view that was missing. No field other than the private root refers
 * to the root view.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class LayoutStockComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFetchaic;

  @NonNull
  public final Button btnWaitfetch;

  @NonNull
  public final LinearLayout llStockDividend;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvStockIntro;

  @NonNull
  public final TextView tvStockLabel;

  @NonNull
  public final TextView tvStockdividend;

  @NonNull
  public final TextView tvTofetchpage;

  private LayoutStockComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFetchaic, @NonNull Button btnWaitfetch,
      @NonNull LinearLayout llStockDividend, @NonNull TextView tvSpace,
      @NonNull TextView tvStockIntro, @NonNull TextView tvStockLabel,
      @NonNull TextView tvStockdividend, @NonNull TextView tvTofetchpage) {
    this.rootView = rootView;
    this.btnFetchaic = btnFetchaic;
    this.btnWaitfetch = btnWaitfetch;
    this.llStockDividend = llStockDividend;
    this.tvSpace = tvSpace;
    this.tvStockIntro = tvStockIntro;
    this.tvStockLabel = tvStockLabel;
    this.tvStockdividend = tvStockdividend;
    this.tvTofetchpage = tvTofetchpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStockComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no parent layout params until the
    // caller inserts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStockComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and addView below does that step, so root is always the layout
    // root. This is what bind's ConstraintLayout cast depends on. A null parent is not allowed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stock_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStockComponentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // With eight sequential checks, any single absence stops the rest. For example, if every
      // view except tv_tofetchpage is present, seven lookups succeed and the exception names
      // tv_tofetchpage.
      id = R.id.btn_fetchaic;
      Button btnFetchaic = rootView.findViewById(id);
      if (btnFetchaic == null) {
        break missingId;
      }

      // IDs here mix this module's R with com.micknow.edu.R and com.solvoto.book.R; each is matched
      // by value and must equal the ID in the layout.
      id = com.micknow.edu.R.id.btn_waitfetch;
      Button btnWaitfetch = rootView.findViewById(id);
      if (btnWaitfetch == null) {
        break missingId;
      }

      id = R.id.ll_stock_dividend;
      LinearLayout llStockDividend = rootView.findViewById(id);
      if (llStockDividend == null) {
        break missingId;
      }

      id = com.solvoto.book.R.id.tv_space;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_stock_intro;
      TextView tvStockIntro = rootView.findViewById(id);
      if (tvStockIntro == null) {
        break missingId;
      }

      id = R.id.tv_stock_label;
      TextView tvStockLabel = rootView.findViewById(id);
      if (tvStockLabel == null) {
        break missingId;
      }

      id = R.id.tv_stockdividend;
      TextView tvStockdividend = rootView.findViewById(id);
      if (tvStockdividend == null) {
        break missingId;
      }

      id = R.id.tv_tofetchpage;
      TextView tvTofetchpage = rootView.findViewById(id);
      if (tvTofetchpage == null) {
        break missingId;
      }

      // The root is cast only here, at construction. A non-ConstraintLayout root therefore passes
      // all eight lookups and then fails with ClassCastException.
      return new LayoutStockComponentBinding((ConstraintLayout) rootView, btnFetchaic,
          btnWaitfetch, llStockDividend, tvSpace, tvStockIntro, tvStockLabel, tvStockdividend,
          tvTofetchpage);
    }
    // id still holds the value assigned just before the failed lookup, which links the message to
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
