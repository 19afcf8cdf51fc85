/*
 * Binds layout_choice, whose root is a LinearLayout holding three TextViews. inflate builds the
 * tree unattached and optionally adds it to a parent. bind then finds tv_cancle, tv_takealbum and
 * tv_takefromcamera in that order and constructs the binding only if all three exist.
 */
package com.solvoto.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvoto.user.R;

public final class LayoutChoiceBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot hands back a LinearLayout and the cast in bind requires the
   * layout's top element to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvTakealbum;

  @NonNull
  public final TextView tvTakefromcamera;

  private LayoutChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancle,
      @NonNull TextView tvTakealbum, @NonNull TextView tvTakefromcamera) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvTakealbum = tvTakealbum;
    this.tvTakefromcamera = tvTakefromcamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource id fixes which layout is built, and bind then expects those three ids to exist
    // in it.
    View root = inflater.inflate(R.layout.layout_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoiceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // For example, a tree with tv_cancle and tv_takefromcamera but no tv_takealbum breaks out at
    // the second lookup and reports tv_takealbum. tv_takefromcamera is never looked up in that
    // case.
    missingId: {
      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_takealbum;
      TextView tvTakealbum = rootView.findViewById(id);
      if (tvTakealbum == null) {
        break missingId;
      }

      id = R.id.tv_takefromcamera;
      TextView tvTakefromcamera = rootView.findViewById(id);
      if (tvTakefromcamera == null) {
        break missingId;
      }

      return new LayoutChoiceBinding((LinearLayout) rootView, tvCancle, tvTakealbum,
          tvTakefromcamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
