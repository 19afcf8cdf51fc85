/*
 * Wraps the production center layout, whose LinearLayout root holds a MagicIndicator and a
 * ViewPager, in a binding with final typed references to both. Inflating goes through the
 * three-argument inflate, which always ends in bind. bind finds both views by id and returns an
 * instance only if neither is missing.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priderex.intelligence_education.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityProductionCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager vpWorks;

  private ActivityProductionCenterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager vpWorks) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.vpWorks = vpWorks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, using parent only for layout params,
    // then adds the root by hand. The returned view is therefore the layout root that bind
    // searches.
    View root = inflater.inflate(R.layout.activity_production_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionCenterLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Looks up magic_indicator first, then vp_works. A null result breaks out with id still set to
    // the view that was not found, and the binding is built only when both exist.
    missingId: {
      id = com.micknow.edu.R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(com.micknow.edu.R.id.magic_indicator);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vp_works;
      ViewPager vpWorks = rootView.findViewById(R.id.vp_works);
      if (vpWorks == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityProductionCenterLayoutBinding((LinearLayout) rootView, magicIndicator,
          vpWorks);
    }
    // Names the missing view by its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
