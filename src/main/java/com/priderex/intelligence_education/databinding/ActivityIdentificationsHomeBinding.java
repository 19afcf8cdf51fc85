/*
 * Binds the activity_identifications_home layout to typed fields: a title frame, a back image, a
 * RecyclerView, a SmartRefreshLayout and three text views. Callers either inflate through one of
 * the two inflate methods or pass an existing root to bind. Every path ends in bind, which looks
 * up each child by id, stops at the first missing one and throws a NullPointerException carrying
 * its resource name. Only a fully resolved tree yields an instance, and that instance keeps the
 * root for getRoot.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityIdentificationsHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The view at this id must be a SmartRefreshLayout or a subclass, because findViewById's generic
   * result is cast on assignment and a mismatch throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBeautiSplitLine;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvSpace;

  private ActivityIdentificationsHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull ImageView imgBack, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvBeautiSplitLine,
      @NonNull TextView tvBg, @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.imgBack = imgBack;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tvBeautiSplitLine = tvBeautiSplitLine;
    this.tvBg = tvBg;
    this.tvSpace = tvSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentificationsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentificationsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added manually, so this method always hands the
    // layout root itself to bind.
    View root = inflater.inflate(R.layout.activity_identifications_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentificationsHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      // img_back and tv_space resolve through com.solvoto.book.R. They must match the ids the layout
      // assigns, or the lookups fail.
      id = com.solvoto.book.R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // refreshLayout is looked up with the com.micknow.edu id, unlike recyclerview just above; a
      // layout that uses a different id for it fails here.
      id = com.micknow.edu.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_beauti_split_line;
      TextView tvBeautiSplitLine = rootView.findViewById(id);
      if (tvBeautiSplitLine == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = com.solvoto.book.R.id.tv_space;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      // All seven lookups have passed at this point; the constructor arguments must stay in field
      // order, because several share the TextView type and a swap would still compile.
      return new ActivityIdentificationsHomeBinding((ConstraintLayout) rootView, flTitle, imgBack,
          recyclerview, refreshLayout, tvBeautiSplitLine, tvBg, tvSpace);
    }
    // id still holds the value set just before the failing lookup; a missing tv_bg, for example,
    // gives a message ending in id/tv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
