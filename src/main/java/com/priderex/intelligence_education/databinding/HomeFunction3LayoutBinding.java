/*
 * Binds a home-screen layout of three RoundAngleImageView children under a LinearLayout root.
 * inflate builds the tree and calls bind. bind checks img_1, img_2 and img_3 in that order and
 * throws naming the first one it cannot find.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.RoundAngleImageView;
import com.priderex.intelligence_education.R;

public final class HomeFunction3LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView img1;

  @NonNull
  public final RoundAngleImageView img2;

  @NonNull
  public final RoundAngleImageView img3;

  /**
   * Callers reach this only through bind, with all three images already found and non-null.
   */
  private HomeFunction3LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView img1, @NonNull RoundAngleImageView img2,
      @NonNull RoundAngleImageView img3) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFunction3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFunction3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.home_function_3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFunction3LayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its ID set.
    int id;
    missingId: {
      // Lookup order sets which ID an error reports: if img_1 and img_3 are both missing, only
      // img_1 is named.
      id = R.id.img_1;
      RoundAngleImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      RoundAngleImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      RoundAngleImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      // The root is cast, not searched; a root of another type throws ClassCastException instead
      // of the missing-view error.
      return new HomeFunction3LayoutBinding((LinearLayout) rootView, img1, img2, img3);
    }
    // Converts the failed numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
