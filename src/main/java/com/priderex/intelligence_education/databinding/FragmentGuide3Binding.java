/*
 * Binds the fragment_guide3 layout, exposing two image views and a title under a ConstraintLayout
 * root. It looks up the same three ids as the second guide binding, minus tv_title1. inflate
 * passes the inflated root to bind, which finds the children in order and throws a
 * NullPointerException naming the first one missing.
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

public final class FragmentGuide3Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so the layout root must be
   * of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGuide1Bg;

  @NonNull
  public final ImageView imgGuide2Center;

  @NonNull
  public final TextView tvTitle;

  private FragmentGuide3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgGuide1Bg, @NonNull ImageView imgGuide2Center,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgGuide1Bg = imgGuide1Bg;
    this.imgGuide2Center = imgGuide2Center;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below rather than by inflate, so that bind always receives this
    // layout's root view.
    View root = inflater.inflate(R.layout.fragment_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // A null result at any step breaks out here; the following lookups are skipped, and the error
    // reports that step's id.
    missingId: {
      id = R.id.img_guide1_bg;
      ImageView imgGuide1Bg = rootView.findViewById(id);
      if (imgGuide1Bg == null) {
        break missingId;
      }

      id = R.id.img_guide2_center;
      ImageView imgGuide2Center = rootView.findViewById(id);
      if (imgGuide2Center == null) {
        break missingId;
      }

      // This id is taken from a different package's R class than the two before it.
      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all three lookups succeeded; the cast throws ClassCastException for a root
      // of another type.
      return new FragmentGuide3Binding((ConstraintLayout) rootView, imgGuide1Bg, imgGuide2Center,
          tvTitle);
    }
    // id holds the failed lookup's value, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
