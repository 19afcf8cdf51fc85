/*
 * Turns the item_fetchaiclist layout into typed references: its root ConstraintLayout, one
 * LinearLayout and five TextViews. Both inflate overloads inflate the layout without attaching it,
 * add the root to the parent only on request, and then call bind. bind finds each child by id and
 * builds the holder through the private constructor. All fields are final, so the view references
 * are fixed once bind returns.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ItemFetchaiclistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final TextView tvAic;

  @NonNull
  public final TextView tvAicCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ItemFetchaiclistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAnchor, @NonNull TextView tvAic, @NonNull TextView tvAicCount,
      @NonNull TextView tvLabel, @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llAnchor = llAnchor;
    this.tvAic = tvAic;
    this.tvAicCount = tvAicCount;
    this.tvLabel = tvLabel;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFetchaiclistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFetchaiclistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here so that the returned View is this item's own root
    // rather than the parent. Attaching is done by hand below, so a true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.item_fetchaiclist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFetchaiclistBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed.
    // The code after the block runs only on such a failure, because success returns from inside
    // it.
    missingId: {
      id = R.id.ll_anchor;
      LinearLayout llAnchor = rootView.findViewById(id);
      if (llAnchor == null) {
        break missingId;
      }

      id = R.id.tv_aic;
      TextView tvAic = rootView.findViewById(id);
      if (tvAic == null) {
        break missingId;
      }

      id = R.id.tv_aic_count;
      TextView tvAicCount = rootView.findViewById(id);
      if (tvAicCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemFetchaiclistBinding((ConstraintLayout) rootView, llAnchor, tvAic, tvAicCount,
          tvLabel, tvTime, tvType);
    }
    // Example: if tv_aic and tv_label both exist but tv_aic_count does not, id holds
    // R.id.tv_aic_count and the message ends with that resource's package:id/tv_aic_count name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
