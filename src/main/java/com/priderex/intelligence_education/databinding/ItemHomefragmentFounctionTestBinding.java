/*
 * Binds the item_homefragment_founction_test layout, which has a RecyclerView and a ScrollTextView
 * under a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind finds
 * both children in turn and returns an immutable holder, or throws for the first one it cannot
 * find.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.ScrollTextView;

public final class ItemHomefragmentFounctionTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcyFouction;

  /**
   * ScrollTextView is a view type from this module's ui.views package, and the lookup must return
   * that type.
   */
  @NonNull
  public final ScrollTextView scrolltxt;

  private ItemHomefragmentFounctionTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcyFouction, @NonNull ScrollTextView scrolltxt) {
    this.rootView = rootView;
    this.rcyFouction = rcyFouction;
    this.scrolltxt = scrolltxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomefragmentFounctionTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent means no container layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomefragmentFounctionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. A true attachToParent leads to addView, which fails
    // with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_homefragment_founction_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomefragmentFounctionTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both ids come from this module's R. The recycler is checked first, so with both views
      // missing only rcy_fouction is named.
      id = R.id.rcy_fouction;
      RecyclerView rcyFouction = rootView.findViewById(R.id.rcy_fouction);
      if (rcyFouction == null) {
        break missingId;
      }

      id = R.id.scrolltxt;
      ScrollTextView scrolltxt = rootView.findViewById(R.id.scrolltxt);
      if (scrolltxt == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new ItemHomefragmentFounctionTestBinding((ConstraintLayout) rootView, rcyFouction,
          scrolltxt);
    }
    // id holds the last id tried, and getResourceName turns it into the package:type/entry text
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
