/*
 * Binds item_redeem, exposing a Guideline and two TextViews under a ConstraintLayout root. bind
 * resolves gl_line, tv_exchange_rate and tv_score in that order. Both inflate overloads route
 * through it, so a binding exists only when all three are present.
 */
package com.solvoto.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.solvoto.user.R;

public final class ItemRedeemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is looked up by id just like the text views, so its absence stops bind just the
   * same.
   */
  @NonNull
  public final Guideline glLine;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvScore;

  private ItemRedeemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glLine,
      @NonNull TextView tvExchangeRate, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.glLine = glLine;
    this.tvExchangeRate = tvExchangeRate;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only for layout params; whether the root is attached depends on
    // the boolean alone.
    View root = inflater.inflate(R.layout.item_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedeemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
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

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other type fails with
      // ClassCastException after all the lookups have succeeded.
      return new ItemRedeemBinding((ConstraintLayout) rootView, glLine, tvExchangeRate, tvScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
