/*
 * Binds the activity_sealdisplay_1 resource to public final fields. It has a ConstraintLayout root
 * with ten required children: five TextViews, a nested ConstraintLayout, a FrameLayout, an
 * ImageView, a LinearLayout and a RecyclerView. inflate produces the view tree and hands the root
 * to bind, which resolves the ten IDs one at a time in a fixed order and builds the binding only
 * when every one is found. The fields are final with no setters, so one binding refers to one
 * inflated tree for its whole life.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class ActivitySealdisplay1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLoginTitle;

  @NonNull
  public final ConstraintLayout ctlTitle;

  @NonNull
  public final FrameLayout flDelseal;

  @NonNull
  public final ImageView imgDelseal;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rcyContainer1;

  @NonNull
  public final TextView tvChoosestatus;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvTitle;

  private ActivitySealdisplay1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLoginTitle, @NonNull ConstraintLayout ctlTitle,
      @NonNull FrameLayout flDelseal, @NonNull ImageView imgDelseal,
      @NonNull LinearLayout llBack, @NonNull RecyclerView rcyContainer1,
      @NonNull TextView tvChoosestatus, @NonNull TextView tvComplete, @NonNull TextView tvLine,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLoginTitle = btnLoginTitle;
    this.ctlTitle = ctlTitle;
    this.flDelseal = flDelseal;
    this.imgDelseal = imgDelseal;
    this.llBack = llBack;
    this.rcyContainer1 = rcyContainer1;
    this.tvChoosestatus = tvChoosestatus;
    this.tvComplete = tvComplete;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySealdisplay1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view stays detached, and with no parent its
    // layout parameters are not built from the layout's own attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySealdisplay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the return value is the inflated root; a true
    // attachToParent is honoured by the addView call instead.
    View root = inflater.inflate(R.layout.activity_sealdisplay_1, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySealdisplay1Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup: a break skips the constructor
    // and lands on the error code with id already set. For example, when img_delseal is missing,
    // the first three lookups succeed, id is R.id.img_delseal at the break, and the message names
    // it.
    missingId: {
      id = R.id.btn_login_title;
      TextView btnLoginTitle = rootView.findViewById(id);
      if (btnLoginTitle == null) {
        break missingId;
      }

      id = R.id.ctl_title;
      ConstraintLayout ctlTitle = rootView.findViewById(id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.fl_delseal;
      FrameLayout flDelseal = rootView.findViewById(id);
      if (flDelseal == null) {
        break missingId;
      }

      id = R.id.img_delseal;
      ImageView imgDelseal = rootView.findViewById(id);
      if (imgDelseal == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rcy_container_1;
      RecyclerView rcyContainer1 = rootView.findViewById(id);
      if (rcyContainer1 == null) {
        break missingId;
      }

      id = R.id.tv_choosestatus;
      TextView tvChoosestatus = rootView.findViewById(id);
      if (tvChoosestatus == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded, so each argument is non-null, matching the @NonNull fields; only
      // the root cast can still fail here, with ClassCastException.
      return new ActivitySealdisplay1Binding((ConstraintLayout) rootView, btnLoginTitle, ctlTitle,
          flDelseal, imgDelseal, llBack, rcyContainer1, tvChoosestatus, tvComplete, tvLine,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
