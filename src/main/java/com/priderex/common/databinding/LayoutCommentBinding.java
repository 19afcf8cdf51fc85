/*
 * Gives typed, final access to the child views of the layout_comment layout, so callers look each
 * one up only once. Both inflate overloads funnel into bind, which may also be called on a view
 * inflated elsewhere. bind either returns a binding whose fields are all set or throws, so a
 * returned instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class LayoutCommentBinding implements ViewBinding {
  /**
   * Holds the same object as llComment, because bind uses the root itself for that field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvShowcominput;

  private LayoutCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCollect,
      @NonNull LinearLayout llCollection, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llShare, @NonNull TextView tvShowcominput) {
    this.rootView = rootView;
    this.imgCollect = imgCollect;
    this.llCollection = llCollection;
    this.llComment = llComment;
    this.llShare = llShare;
    this.tvShowcominput = tvShowcominput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, lets the parent only supply the root's layout
    // params and makes inflate return the layout root rather than the parent; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.img_collect;
      ImageView imgCollect = rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.ll_collection;
      LinearLayout llCollection = rootView.findViewById(id);
      if (llCollection == null) {
        break missingId;
      }

      // Not looked up by id: the root stands in for this view, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llComment = (LinearLayout) rootView;

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_showcominput;
      TextView tvShowcominput = rootView.findViewById(id);
      if (tvShowcominput == null) {
        break missingId;
      }

      return new LayoutCommentBinding((LinearLayout) rootView, imgCollect, llCollection, llComment,
          llShare, tvShowcominput);
    }
    // Names the first view missing in lookup order; for example, a root without ll_share yields a
    // message ending in id/ll_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
