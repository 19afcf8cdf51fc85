/*
 * Binds the item_homefragment_rec_anchor layout, a ConstraintLayout root with a nested header
 * layout, a RecyclerView, a more label and a title. inflate builds the tree and always calls bind.
 * bind resolves the four children in order and either returns an immutable holder or throws for
 * the first missing one. All fields point into the tree returned by getRoot.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ItemHomefragmentRecAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from the root, unlike ctlRoot in the video
   * item bindings.
   */
  @NonNull
  public final ConstraintLayout conHead;

  @NonNull
  public final RecyclerView rcyAnchor;

  @NonNull
  public final TextView tvMoreAnchor;

  @NonNull
  public final TextView tvTitle;

  private ItemHomefragmentRecAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conHead, @NonNull RecyclerView rcyAnchor,
      @NonNull TextView tvMoreAnchor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.conHead = conHead;
    this.rcyAnchor = rcyAnchor;
    this.tvMoreAnchor = tvMoreAnchor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomefragmentRecAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomefragmentRecAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent true means addView on parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_homefragment_rec_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomefragmentRecAnchorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each findViewById, so breaking out leaves the id of the view that was not
    // found. No later lookup runs after a break.
    missingId: {
      // con_head, rcy_anchor and tv_more_anchor use this module's R. Only tv_title comes from
      // com.micknow.edu.R.
      id = R.id.con_head;
      ConstraintLayout conHead = rootView.findViewById(R.id.con_head);
      if (conHead == null) {
        break missingId;
      }

      id = R.id.rcy_anchor;
      RecyclerView rcyAnchor = rootView.findViewById(R.id.rcy_anchor);
      if (rcyAnchor == null) {
        break missingId;
      }

      id = R.id.tv_more_anchor;
      TextView tvMoreAnchor = rootView.findViewById(R.id.tv_more_anchor);
      if (tvMoreAnchor == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.micknow.edu.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found. Any other
      // root type throws ClassCastException here.
      return new ItemHomefragmentRecAnchorBinding((ConstraintLayout) rootView, conHead, rcyAnchor,
          tvMoreAnchor, tvTitle);
    }
    // Example: with rcy_anchor missing, the header lookup succeeds first, and the error names
    // rcy_anchor's resource, not any later view that is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
