/*
 * Gives typed access to a medal item layout whose ConstraintLayout root holds an ImageView and a
 * TextView. Callers either call inflate, which builds the view tree and passes its root to bind,
 * or call bind on a root they already have. bind resolves each child by id once, so later access
 * is a plain field read. A missing child ends construction with a NullPointerException that names
 * the id.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class MedalItemItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout ctlLayout;

  @NonNull
  public final ImageView imgMedal;

  @NonNull
  public final TextView txtMedalName;

  private MedalItemItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlLayout, @NonNull ImageView imgMedal,
      @NonNull TextView txtMedalName) {
    this.rootView = rootView;
    this.ctlLayout = ctlLayout;
    this.imgMedal = imgMedal;
    this.txtMedalName = txtMedalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedalItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still lets the inflater build layout params
    // from that parent. It also makes inflate return the layout's own root rather than the parent,
    // so bind receives the right view.
    View root = inflater.inflate(R.layout.medal_item_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalItemItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    ConstraintLayout ctlLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.img_medal;
      ImageView imgMedal = rootView.findViewById(id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.txt_medal_name;
      TextView txtMedalName = rootView.findViewById(id);
      if (txtMedalName == null) {
        break missingId;
      }

      return new MedalItemItemLayoutBinding((ConstraintLayout) rootView, ctlLayout, imgMedal,
          txtMedalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
