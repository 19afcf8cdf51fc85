/*
 * Binds the fragment_guide1 layout, exposing two image views and a title text view under a
 * ConstraintLayout root. The inflate overloads produce the view tree and pass it to bind. bind
 * finds the three children by id, in order, and fails on the first absent one with a
 * NullPointerException that names it.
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

public final class FragmentGuide1Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so the layout root must be
   * of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGuide1Bg;

  @NonNull
  public final ImageView imgGuide1Center;

  @NonNull
  public final TextView tvTitle;

  private FragmentGuide1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgGuide1Bg,
      @NonNull ImageView imgGuide1Center, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgGuide1Bg = imgGuide1Bg;
    this.imgGuide1Center = imgGuide1Center;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so that the view passed to bind is always this
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // If img_guide1_center and tv_title are both missing, the break happens at img_guide1_center,
    // and the error names that id.
    missingId: {
      id = R.id.img_guide1_bg;
      ImageView imgGuide1Bg = rootView.findViewById(id);
      if (imgGuide1Bg == null) {
        break missingId;
      }

      id = R.id.img_guide1_center;
      ImageView imgGuide1Center = rootView.findViewById(id);
      if (imgGuide1Center == null) {
        break missingId;
      }

      // This constant comes from a different package's R class than the other two ids.
      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Builds the binding only after every lookup succeeded; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragmentGuide1Binding((ConstraintLayout) rootView, imgGuide1Bg, imgGuide1Center,
          tvTitle);
    }
    // id is the last value assigned before the break, which is the missing view's id, turned here
    // into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
