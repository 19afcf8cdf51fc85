/*
 * Binds the fragment_personcenter_ps layout, a NestedScrollView with five LinearLayout rows and
 * five TextViews. inflate builds the tree and calls bind, which resolves all ten views in
 * declaration order, stops at the first missing one and reports it by resource name, or otherwise
 * passes them to the private constructor so each public field is non-null.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class FragmentPersoncenterPsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llRegistertime;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvRegistertime;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  /**
   * Parameter order mirrors field order, all rows first and then all texts; since every text
   * argument is a TextView, a swap would compile but bind the wrong field.
   */
  private FragmentPersoncenterPsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llRegistertime, @NonNull LinearLayout llSex, @NonNull LinearLayout llSign,
      @NonNull TextView tvAddress, @NonNull TextView tvBirthday, @NonNull TextView tvRegistertime,
      @NonNull TextView tvSex, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.llBirthday = llBirthday;
    this.llRegistertime = llRegistertime;
    this.llSex = llSex;
    this.llSign = llSign;
    this.tvAddress = tvAddress;
    this.tvBirthday = tvBirthday;
    this.tvRegistertime = tvRegistertime;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
  }

  /**
   * Overrides the View-returning method of ViewBinding with the NestedScrollView type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersoncenterPsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersoncenterPsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the conditional add below attaches the root, and it
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personcenter_ps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersoncenterPsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failing check jumps past the return to the error path, so order decides which id is
    // reported when several are missing, with ll_address checked first.
    missingId: {
      // Ids here alternate between this module's R and another R class; findViewById sees only the
      // integer, so each one must match the id in the inflated layout.
      id = com.micknow.edu.R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_registertime;
      LinearLayout llRegistertime = rootView.findViewById(id);
      if (llRegistertime == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_sign;
      LinearLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_registertime;
      TextView tvRegistertime = rootView.findViewById(id);
      if (tvRegistertime == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // The cast needs a NestedScrollView root and runs only after all ten lookups pass.
      return new FragmentPersoncenterPsBinding((NestedScrollView) rootView, llAddress, llBirthday,
          llRegistertime, llSex, llSign, tvAddress, tvBirthday, tvRegistertime, tvSex, tvSign);
    }
    // id holds the lookup that broke out; if only tv_sign is absent, nine checks pass and the
    // message names tv_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
