/*
 * Binds the item_myscorelist layout, holding two ImageViews and four TextViews under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the six ids in
 * declaration order and builds the binding through the private constructor only if all are found.
 * The fields are public and final, so holders read them directly and they cannot be reassigned
 * after bind.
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

public final class ItemMyscorelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private ItemMyscorelistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView imgMore, @NonNull TextView tvAmount, @NonNull TextView tvReason,
      @NonNull TextView tvSource, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgMore = imgMore;
    this.tvAmount = tvAmount;
    this.tvReason = tvReason;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyscorelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyscorelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching is done separately below, so the value passed to
    // bind is always the layout's own root.
    View root = inflater.inflate(R.layout.item_myscorelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyscorelistBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // The six lookups run in the order img_icon, img_more, tv_amount, tv_reason, tv_source,
    // tv_time, and the first null one decides the reported id. For example, a layout lacking both
    // tv_source and tv_time reports tv_source.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemMyscorelistBinding((ConstraintLayout) rootView, imgIcon, imgMore, tvAmount,
          tvReason, tvSource, tvTime);
    }
    // At this point id is the failed lookup. getResourceName turns it into a readable
    // package:type/entry string before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
