/*
 * Binds the item_growth_equity layout, exposing an icon ImageView and a name TextView under a
 * ConstraintLayout root. Callers either inflate it, which delegates to bind, or call bind on an
 * existing view. Both paths check the two ids in order and throw before construction if either is
 * absent.
 */
package com.solvoto.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvoto.user.R;

public final class ItemGrowthEquityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIconEquity;

  @NonNull
  public final TextView tvEquityName;

  private ItemGrowthEquityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIconEquity, @NonNull TextView tvEquityName) {
    this.rootView = rootView;
    this.imgIconEquity = imgIconEquity;
    this.tvEquityName = tvEquityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so no layout params are derived from a container. Callers that know the
   * eventual container can use the three-argument overload so the inflater can build params for
   * it.
   */
  @NonNull
  public static ItemGrowthEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthEquityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_growth_equity, parent, false);
    // When true, addView runs after inflation. With false, the caller must add getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthEquityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.img_icon_equity;
      ImageView imgIconEquity = rootView.findViewById(id);
      if (imgIconEquity == null) {
        break missingId;
      }

      id = R.id.tv_equity_name;
      TextView tvEquityName = rootView.findViewById(id);
      if (tvEquityName == null) {
        break missingId;
      }

      // The tvEquityName lookup follows imgIconEquity, so if both are missing the message names
      // img_icon_equity.
      return new ItemGrowthEquityBinding((ConstraintLayout) rootView, imgIconEquity, tvEquityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
