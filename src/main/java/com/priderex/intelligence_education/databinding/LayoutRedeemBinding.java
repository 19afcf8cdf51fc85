/*
 * Binds the redeem layout: a close image, a redeem text and a stock-intro text, with the root
 * exposed as ctlRootRedeem. inflate creates the view tree and passes it to bind. bind casts the
 * root first, then looks up the three children in order and throws with the name of the first one
 * absent. getRoot and ctlRootRedeem return the same object.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class LayoutRedeemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlRootRedeem;

  @NonNull
  public final ImageView imgCloseRedeem;

  @NonNull
  public final TextView tvRedeem;

  @NonNull
  public final TextView tvStockIntro;

  private LayoutRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRootRedeem, @NonNull ImageView imgCloseRedeem,
      @NonNull TextView tvRedeem, @NonNull TextView tvStockIntro) {
    this.rootView = rootView;
    this.ctlRootRedeem = ctlRootRedeem;
    this.imgCloseRedeem = imgCloseRedeem;
    this.tvRedeem = tvRedeem;
    this.tvStockIntro = tvStockIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches on request, so bind always receives the layout root.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedeemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type raises ClassCastException
      // instead of the missing-view NullPointerException.
      ConstraintLayout ctlRootRedeem = (ConstraintLayout) rootView;

      id = R.id.img_close_redeem;
      ImageView imgCloseRedeem = rootView.findViewById(id);
      if (imgCloseRedeem == null) {
        break missingId;
      }

      id = R.id.tv_redeem;
      TextView tvRedeem = rootView.findViewById(id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tv_stock_intro;
      TextView tvStockIntro = rootView.findViewById(id);
      if (tvStockIntro == null) {
        break missingId;
      }

      return new LayoutRedeemBinding((ConstraintLayout) rootView, ctlRootRedeem, imgCloseRedeem,
          tvRedeem, tvStockIntro);
    }
    // getResourceName gives the full "package:type/entry" form, so the message identifies exactly
    // which ID was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
