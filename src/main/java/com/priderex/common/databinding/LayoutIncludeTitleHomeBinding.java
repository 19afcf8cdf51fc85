/*
 * Wraps the view tree of layout_include_title_home, exposing its ConstraintLayout root and seven
 * child views found by ID as final fields. Both inflate methods create the tree and pass it to
 * bind, and bind can also be called on a tree the caller already holds. bind casts the root first,
 * then resolves each child ID in turn and throws at the first one absent, so a returned binding
 * never holds a null field.
 */
package com.priderex.common.databinding;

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

import com.priderex.common.R;

public final class LayoutIncludeTitleHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind casts the root into this field, so ctlTitle and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout ctlTitle;

  @NonNull
  public final ImageView imgPublish;

  @NonNull
  public final ImageView imgRedpoint;

  @NonNull
  public final ImageView imgSearchLogo;

  @NonNull
  public final LinearLayout llBookself;

  @NonNull
  public final LinearLayout llPublish;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvRecommend;

  private LayoutIncludeTitleHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlTitle, @NonNull ImageView imgPublish,
      @NonNull ImageView imgRedpoint, @NonNull ImageView imgSearchLogo,
      @NonNull LinearLayout llBookself, @NonNull LinearLayout llPublish,
      @NonNull LinearLayout llSearch, @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.ctlTitle = ctlTitle;
    this.imgPublish = imgPublish;
    this.imgRedpoint = imgRedpoint;
    this.imgSearchLogo = imgSearchLogo;
    this.llBookself = llBookself;
    this.llPublish = llPublish;
    this.llSearch = llSearch;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncludeTitleHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncludeTitleHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent without adding it; adding happens below only on request.
    View root = inflater.inflate(R.layout.layout_include_title_home, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncludeTitleHomeBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-ID error.
      ConstraintLayout ctlTitle = (ConstraintLayout) rootView;

      id = R.id.img_publish;
      // findViewById searches the root and its descendants and returns the first match, so a
      // duplicated ID binds whichever view the search reaches first.
      ImageView imgPublish = rootView.findViewById(id);
      if (imgPublish == null) {
        break missingId;
      }

      // If img_publish was found but img_redpoint is not, id still holds R.id.img_redpoint when
      // the break lands after the block, and that name goes into the message.
      id = R.id.img_redpoint;
      ImageView imgRedpoint = rootView.findViewById(id);
      if (imgRedpoint == null) {
        break missingId;
      }

      id = R.id.img_search_logo;
      ImageView imgSearchLogo = rootView.findViewById(id);
      if (imgSearchLogo == null) {
        break missingId;
      }

      id = R.id.ll_bookself;
      LinearLayout llBookself = rootView.findViewById(id);
      if (llBookself == null) {
        break missingId;
      }

      id = R.id.ll_publish;
      LinearLayout llPublish = rootView.findViewById(id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      return new LayoutIncludeTitleHomeBinding((ConstraintLayout) rootView, ctlTitle, imgPublish,
          imgRedpoint, imgSearchLogo, llBookself, llPublish, llSearch, tvRecommend);
    }
    // Reached only by a break; getResourceName turns the int ID into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
