/*
 * Binds a fragment layout whose ConstraintLayout root holds a LinearLayout, a MagicIndicator and a
 * ViewPager, and exposes them as final fields. inflate builds the view tree and hands the root to
 * bind. bind looks the three children up by id in a fixed order. The first missing one stops
 * binding with a NullPointerException that names its resource, so a binding object exists only
 * when all three were found.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priderex.intelligence_education.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBaiduMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMagicIndicator;

  @NonNull
  public final MagicIndicator magicIndicatorType;

  @NonNull
  public final ViewPager viewpager;

  private FragmentBaiduMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMagicIndicator, @NonNull MagicIndicator magicIndicatorType,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.llMagicIndicator = llMagicIndicator;
    this.magicIndicatorType = magicIndicatorType;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaiduMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaiduMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by hand so that bind gets the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_baidu_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaiduMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run top to bottom, and a break on the first null skips the rest and goes to the
    // error below.
    missingId: {
      id = R.id.ll_magic_indicator;
      LinearLayout llMagicIndicator = rootView.findViewById(id);
      if (llMagicIndicator == null) {
        break missingId;
      }

      // Read from another package's R class, unlike the two lookups around it; findViewById only
      // needs the int to match the id in the layout.
      id = com.micknow.edu.R.id.magic_indicator_type;
      MagicIndicator magicIndicatorType = rootView.findViewById(id);
      if (magicIndicatorType == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only with all three views present; the cast throws ClassCastException for a root
      // of another type.
      return new FragmentBaiduMessageBinding((ConstraintLayout) rootView, llMagicIndicator,
          magicIndicatorType, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
