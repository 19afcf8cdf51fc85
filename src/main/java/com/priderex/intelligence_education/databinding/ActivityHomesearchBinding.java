/*
 * Exposes the views of the activity_homesearch layout as typed final fields: a keyword EditText,
 * back and container frames, back and search images, a title row and a RecyclerView. inflate
 * creates the tree, using the given parent for layout params, optionally adds it to that parent,
 * and calls bind. bind resolves each id in declaration order and returns a binding only when all
 * seven views exist. The first absent view stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ActivityHomesearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rcySearchproviceresult;

  private ActivityHomesearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etKeyword, @NonNull FrameLayout flBack, @NonNull FrameLayout flContainer,
      @NonNull ImageView imgBack, @NonNull ImageView imgSearch, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rcySearchproviceresult) {
    this.rootView = rootView;
    this.etKeyword = etKeyword;
    this.flBack = flBack;
    this.flContainer = flContainer;
    this.imgBack = imgBack;
    this.imgSearch = imgSearch;
    this.llTitle = llTitle;
    this.rcySearchproviceresult = rcySearchproviceresult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomesearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomesearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here when attachToParent is false, since it only supplies layout params
    // to the root.
    View root = inflater.inflate(R.layout.activity_homesearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomesearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // et_keyword and fl_back take their ids from com.micknow.edu rather than the package used
      // for the other lookups, so each lookup succeeds only if the layout assigns that same id.
      id = com.micknow.edu.R.id.et_keyword;
      EditText etKeyword = rootView.findViewById(id);
      if (etKeyword == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.fl_back;
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      // img_back resolves through com.solvoto.book.R, not this module's R.
      id = com.solvoto.book.R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rcy_searchproviceresult;
      RecyclerView rcySearchproviceresult = rootView.findViewById(id);
      if (rcySearchproviceresult == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every @NonNull field really is
      // non-null; the cast of the root to ConstraintLayout is the one remaining requirement.
      return new ActivityHomesearchBinding((ConstraintLayout) rootView, etKeyword, flBack,
          flContainer, imgBack, imgSearch, llTitle, rcySearchproviceresult);
    }
    // Turns the numeric id left by the break into its resource name; a missing title row, for
    // example, gives a message ending in id/ll_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
