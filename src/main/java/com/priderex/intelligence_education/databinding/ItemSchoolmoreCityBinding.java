/*
 * Wraps the item_schoolmore_city layout so callers reach its root and its province-name text view
 * through fields instead of repeated lookups. Callers either inflate the layout, which always ends
 * in bind, or pass an already inflated view to bind directly. bind resolves the child once, and
 * the object keeps those references.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ItemSchoolmoreCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final TextView tvProvincename;

  private ItemSchoolmoreCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlRoot, @NonNull TextView tvProvincename) {
    this.rootView = rootView;
    this.ctlRoot = ctlRoot;
    this.tvProvincename = tvProvincename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolmoreCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolmoreCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attaching is
    // left false here and done by addView below; with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_schoolmore_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolmoreCityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      // ctlRoot is the root itself, not a child lookup, so ctlRoot and getRoot() return the same
      // object; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout ctlRoot = (ConstraintLayout) rootView;

      id = R.id.tv_provincename;
      TextView tvProvincename = rootView.findViewById(id);
      if (tvProvincename == null) {
        break missingId;
      }

      return new ItemSchoolmoreCityBinding((ConstraintLayout) rootView, ctlRoot, tvProvincename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
