/*
 * Turns item_home_live_first_item into typed references: its root, a RoundAngleImageView and three
 * TextViews. ctlRoot is not searched for, because it is the root view itself, so rootView and
 * ctlRoot always refer to the same ConstraintLayout. inflate inflates detached, attaches by hand
 * when asked, and then calls bind, which fails on the first missing child.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.RoundAngleImageView;
import com.priderex.intelligence_education.R;

public final class ItemHomeLiveFirstItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed under the id that the layout gives its root.
   */
  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final RoundAngleImageView imgSeal;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeLiveFirstItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRoot, @NonNull RoundAngleImageView imgSeal,
      @NonNull TextView tvDuration, @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlRoot = ctlRoot;
    this.imgSeal = imgSeal;
    this.tvDuration = tvDuration;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLiveFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLiveFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that the returned View is the item's root. A true attachToParent
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_home_live_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLiveFirstItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root carries this id, so it is cast rather than looked up. A root of any other type
      // fails here with ClassCastException before any child lookup.
      ConstraintLayout ctlRoot = (ConstraintLayout) rootView;

      // findViewById searches the root and its descendants, so if an id repeats inside the tree,
      // the first match found is bound.
      id = com.solvoto.user.R.id.img_seal;
      RoundAngleImageView imgSeal = rootView.findViewById(id);
      if (imgSeal == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeLiveFirstItemBinding((ConstraintLayout) rootView, ctlRoot, imgSeal,
          tvDuration, tvRight, tvTitle);
    }
    // Example: with tv_duration absent, id still holds R.id.tv_duration, and the exception message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
