/*
 * Binds the fragment_home_live layout. Under its ConstraintLayout root, it exposes two images, a
 * HeadSearchView, a LinearLayout, a MagicIndicator, a text view and a ViewPager as final fields.
 * inflate builds the view tree and passes its root to bind. bind resolves the seven children by id
 * in a fixed order, mixing ids from the local R class and from another package's R class. bind
 * then builds the binding through the private constructor. The first id that findViewById cannot
 * find under the root ends bind with a NullPointerException naming that resource, so no partly
 * filled binding is ever returned.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priderex.common.ui.HeadSearchView;
import com.priderex.intelligence_education.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeLiveBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot; the cast in bind requires the layout's root element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAnchor;

  @NonNull
  public final ImageView imgClass;

  @NonNull
  public final HeadSearchView layoutTitleNew;

  @NonNull
  public final LinearLayout llMagicIndicator;

  @NonNull
  public final MagicIndicator magicIndicatorType;

  @NonNull
  public final TextView sortName;

  @NonNull
  public final ViewPager vpBoktype;

  private FragmentHomeLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAnchor, @NonNull ImageView imgClass,
      @NonNull HeadSearchView layoutTitleNew, @NonNull LinearLayout llMagicIndicator,
      @NonNull MagicIndicator magicIndicatorType, @NonNull TextView sortName,
      @NonNull ViewPager vpBoktype) {
    this.rootView = rootView;
    this.imgAnchor = imgAnchor;
    this.imgClass = imgClass;
    this.layoutTitleNew = layoutTitleNew;
    this.llMagicIndicator = llMagicIndicator;
    this.magicIndicatorType = magicIndicatorType;
    this.sortName = sortName;
    this.vpBoktype = vpBoktype;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so getRoot() is detached when this returns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done by hand so that bind is given the
    // layout root and not the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_home_live, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLiveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // The seven lookups run top to bottom; if both img_class and sortName were absent, the break
    // happens at img_class, and the error names that id.
    missingId: {
      id = R.id.img_anchor;
      ImageView imgAnchor = rootView.findViewById(id);
      if (imgAnchor == null) {
        break missingId;
      }

      id = R.id.img_class;
      ImageView imgClass = rootView.findViewById(id);
      if (imgClass == null) {
        break missingId;
      }

      id = R.id.layout_title_new;
      HeadSearchView layoutTitleNew = rootView.findViewById(id);
      if (layoutTitleNew == null) {
        break missingId;
      }

      id = R.id.ll_magic_indicator;
      LinearLayout llMagicIndicator = rootView.findViewById(id);
      if (llMagicIndicator == null) {
        break missingId;
      }

      // This id and vp_boktype below come from another package's R class, while the rest use the
      // local one; each constant must equal the id set in the layout.
      id = com.micknow.edu.R.id.magic_indicator_type;
      MagicIndicator magicIndicatorType = rootView.findViewById(id);
      if (magicIndicatorType == null) {
        break missingId;
      }

      id = R.id.sortName;
      TextView sortName = rootView.findViewById(id);
      if (sortName == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.vp_boktype;
      ViewPager vpBoktype = rootView.findViewById(id);
      if (vpBoktype == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; a root of another type throws
      // ClassCastException here.
      return new FragmentHomeLiveBinding((ConstraintLayout) rootView, imgAnchor, imgClass,
          layoutTitleNew, llMagicIndicator, magicIndicatorType, sortName, vpBoktype);
    }
    // id still holds the value of the failed step, which getResourceName converts into a
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
