/*
 * Binds the item_homefragment_banner layout, a ConstraintLayout holding a Banner and a holder
 * ImageView. inflate creates the tree and passes its root to bind. bind finds both children and
 * returns an immutable holder, or throws for the first one missing.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.youth.banner.Banner;

public final class ItemHomefragmentBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Banner type comes from the com.youth.banner library imported above.
   */
  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final ImageView imgHolder;

  private ItemHomefragmentBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerHome, @NonNull ImageView imgHolder) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.imgHolder = imgHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomefragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomefragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_homefragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomefragmentBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids come from this module's R. The banner is looked up first, so when both views are
      // missing only banner_home is reported.
      id = R.id.banner_home;
      Banner bannerHome = rootView.findViewById(R.id.banner_home);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.img_holder;
      ImageView imgHolder = rootView.findViewById(R.id.img_holder);
      if (imgHolder == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A non-ConstraintLayout root with both
      // children present therefore fails with ClassCastException, not with the missing-view error.
      return new ItemHomefragmentBannerBinding((ConstraintLayout) rootView, bannerHome, imgHolder);
    }
    // id still names whichever lookup broke out of the block, and its resource name completes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
