/*
 * Binds a sortable anchor row: a ConstraintLayout root with a button, a head icon, a sort image
 * and a nickname text view. inflate builds the row and passes it to bind. bind finds the children
 * in the order button, head icon, sort image, nickname and throws at the first missing ID. The
 * linearLayout field is taken from the root itself.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.CircleImageView;

public final class ItemAnchorlistSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFocus;

  @NonNull
  public final CircleImageView imgHeadicon;

  @NonNull
  public final ImageView imgSort;

  /**
   * Despite its name, this is the root ConstraintLayout itself, not a child, so changes made
   * through it affect the whole row.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextView tvNickname;

  /**
   * Only bind calls this, after each looked-up view has been found.
   */
  private ItemAnchorlistSortBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFocus,
      @NonNull CircleImageView imgHeadicon, @NonNull ImageView imgSort,
      @NonNull ConstraintLayout linearLayout, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.btnFocus = btnFocus;
    this.imgHeadicon = imgHeadicon;
    this.imgSort = imgSort;
    this.linearLayout = linearLayout;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorlistSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorlistSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; the inflater does not attach, and the branch below needs
    // a non-null parent when attaching.
    View root = inflater.inflate(R.layout.item_anchorlist_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorlistSortBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its ID set.
    int id;
    missingId: {
      id = R.id.btn_focus;
      Button btnFocus = rootView.findViewById(id);
      if (btnFocus == null) {
        break missingId;
      }

      // This ID, like tv_nickname below, is read from another package's R class rather than this
      // package's R.
      id = com.micknow.edu.R.id.img_headicon;
      CircleImageView imgHeadicon = rootView.findViewById(id);
      if (imgHeadicon == null) {
        break missingId;
      }

      id = R.id.img_sort;
      ImageView imgSort = rootView.findViewById(id);
      if (imgSort == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so this step never breaks out of the block.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = com.micknow.edu.R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // rootView and linearLayout are passed the same object; a non-ConstraintLayout root has
      // already failed the earlier cast.
      return new ItemAnchorlistSortBinding((ConstraintLayout) rootView, btnFocus, imgHeadicon,
          imgSort, linearLayout, tvNickname);
    }
    // For example, with btn_focus present but the head icon absent, the message names img_headicon
    // and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
