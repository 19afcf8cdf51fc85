/*
 * Binds the live_my_select_label_item layout: a LinearLayout root with a delete ImageView and a
 * name TextView under it. bind looks up the two children by id and reuses the root as llBg. It
 * throws on the first child that is absent, so a finished binding has all fields set.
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

public final class LiveMySelectLabelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDeleteMyLabel;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView txtMyLabelName;

  private LiveMySelectLabelItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDeleteMyLabel, @NonNull LinearLayout llBg,
      @NonNull TextView txtMyLabelName) {
    this.rootView = rootView;
    this.imgDeleteMyLabel = imgDeleteMyLabel;
    this.llBg = llBg;
    this.txtMyLabelName = txtMyLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMySelectLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMySelectLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_my_select_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMySelectLabelItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Looked up before the root cast below, so a missing delete image is reported even when the
      // root is of the wrong type.
      id = R.id.img_delete_my_label;
      ImageView imgDeleteMyLabel = rootView.findViewById(id);
      if (imgDeleteMyLabel == null) {
        break missingId;
      }

      // llBg is the root itself, so llBg and getRoot() return the same LinearLayout. A root of any
      // other type throws ClassCastException here.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.txt_my_label_name;
      TextView txtMyLabelName = rootView.findViewById(id);
      if (txtMyLabelName == null) {
        break missingId;
      }

      return new LiveMySelectLabelItemBinding((LinearLayout) rootView, imgDeleteMyLabel, llBg,
          txtMyLabelName);
    }
    // id is either img_delete_my_label or txt_my_label_name, whichever lookup was the last one
    // tried before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
