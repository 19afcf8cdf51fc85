/*
 * Binds the fragment_guide2 layout: two image views and two text views under a ConstraintLayout
 * root, held as final fields. inflate produces the view tree and passes it to bind. bind looks
 * each child up by id in order. The first absent view makes bind throw a NullPointerException
 * naming it. The img_guide1_bg id is also used by the first guide layout, and findViewById
 * searches only below the given root, so the two layouts do not clash.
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

public final class FragmentGuide2Binding implements ViewBinding {
  /**
   * Exposed via getRoot; bind's cast requires the root element of fragment_guide2 to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgGuide1Bg;

  @NonNull
  public final ImageView imgGuide2Center;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  private FragmentGuide2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgGuide1Bg,
      @NonNull ImageView imgGuide2Center, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle1) {
    this.rootView = rootView;
    this.imgGuide1Bg = imgGuide1Bg;
    this.imgGuide2Center = imgGuide2Center;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done separately so that bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The four lookups run in this order, and the first null one is the one reported.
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

      // Uses a different package's R class for this id, while tv_title1 below uses the local one.
      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Reached only when all four views exist; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new FragmentGuide2Binding((ConstraintLayout) rootView, imgGuide1Bg, imgGuide2Center,
          tvTitle, tvTitle1);
    }
    // Converts the id that caused the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
