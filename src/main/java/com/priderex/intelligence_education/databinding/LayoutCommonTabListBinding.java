/*
 * Exposes the tab indicator and the ViewPager of the shared tab-list layout as final fields so
 * that a screen can link them. inflate creates the tree and optionally adds it to a parent. bind
 * then checks both children in order and throws with the resource name of the first one missing.
 * The root is cast to ConstraintLayout and is reachable only through getRoot.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priderex.intelligence_education.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutCommonTabListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicatorType;

  @NonNull
  public final ViewPager vpContainer;

  private LayoutCommonTabListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicatorType, @NonNull ViewPager vpContainer) {
    this.rootView = rootView;
    this.magicIndicatorType = magicIndicatorType;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so the view handed to bind is the layout root in
    // both cases. A null parent together with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.layout_common_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTabListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // If magic_indicator_type is found but vp_container is not, id already holds vp_container's
      // value when the break runs, so the message ends with its name, such as "…:id/vp_container".
      id = com.micknow.edu.R.id.magic_indicator_type;
      MagicIndicator magicIndicatorType = rootView.findViewById(id);
      if (magicIndicatorType == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager vpContainer = rootView.findViewById(id);
      if (vpContainer == null) {
        break missingId;
      }

      return new LayoutCommonTabListBinding((ConstraintLayout) rootView, magicIndicatorType,
          vpContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
