/*
 * Binds the item_stockexchangerule_new layout, giving typed references to a Guideline and two text
 * views, one for an exchange rate and one for a stock amount, under a ConstraintLayout root. The
 * Guideline is looked up and required like the text views, so a layout without gl_line cannot be
 * bound. inflate leads to bind, which checks gl_line, tv_exchange_rate and tv_stockamount in that
 * order.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ItemStockexchangeruleNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glLine;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvStockamount;

  private ItemStockexchangeruleNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glLine, @NonNull TextView tvExchangeRate,
      @NonNull TextView tvStockamount) {
    this.rootView = rootView;
    this.glLine = glLine;
    this.tvExchangeRate = tvExchangeRate;
    this.tvStockamount = tvStockamount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockexchangeruleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockexchangeruleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stockexchangerule_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockexchangeruleNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup; if gl_line is absent the block is left with id still
      // equal to R.id.gl_line, and the message below names it.
      id = R.id.gl_line;
      Guideline glLine = rootView.findViewById(id);
      if (glLine == null) {
        break missingId;
      }

      id = R.id.tv_exchange_rate;
      TextView tvExchangeRate = rootView.findViewById(id);
      if (tvExchangeRate == null) {
        break missingId;
      }

      id = R.id.tv_stockamount;
      TextView tvStockamount = rootView.findViewById(id);
      if (tvStockamount == null) {
        break missingId;
      }

      return new ItemStockexchangeruleNewBinding((ConstraintLayout) rootView, glLine,
          tvExchangeRate, tvStockamount);
    }
    // The message is the fixed prefix joined by concat to the resource name, so when only
    // tv_stockamount is absent it ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
