/*
 * Wraps the views of the activity_qa layout in typed, non-null fields so callers avoid repeated
 * lookups. Both inflate overloads build the view tree and hand it to bind. bind looks up each
 * required child by ID and either returns a filled binding or throws an exception naming the first
 * ID it could not find. getRoot returns the top-level ConstraintLayout.
 */
package com.solvoto.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvoto.setting.R;

public final class ActivityQaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final RecyclerView rcyQalist;

  /**
   * Same object as the private rootView, exposed under the layout's own name; bind fills both from
   * the one root view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final TextView tvTitle;

  private ActivityQaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgContact,
      @NonNull RecyclerView rcy, @NonNull RecyclerView rcyQalist,
      @NonNull ConstraintLayout root, @NonNull TextView tvSpace, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgContact = imgContact;
    this.rcy = rcy;
    this.rcyQalist = rcyQalist;
    this.root = root;
    this.tvSpace = tvSpace;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root's layout_ attributes have nothing to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and not the
    // parent; attaching happens on the next line instead. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a null result breaks out with id naming
    // exactly the view that was missing.
    missingId: {
      id = R.id.img_contact;
      ImageView imgContact = rootView.findViewById(id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.rcy;
      RecyclerView rcy = rootView.findViewById(id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.rcy_qalist;
      RecyclerView rcyQalist = rootView.findViewById(id);
      if (rcyQalist == null) {
        break missingId;
      }

      // No lookup is needed, because the layout's top element is the root view itself; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_space;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityQaBinding((ConstraintLayout) rootView, imgContact, rcy, rcyQalist, root,
          tvSpace, tvTitle);
    }
    // Reached only through a break; getResourceName turns the int ID into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
