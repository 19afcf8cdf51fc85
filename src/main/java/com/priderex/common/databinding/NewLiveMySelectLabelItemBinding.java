/*
 * Gives typed, non-null references to the views of the new_live_my_select_label_item layout. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each child by ID and
 * returns a binding, or throws a NullPointerException naming the first ID it could not find. The
 * root must be a LinearLayout, and newLlBg is that same root rather than a separate child.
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

public final class NewLiveMySelectLabelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDeleteLabel;

  @NonNull
  public final LinearLayout newLlBg;

  @NonNull
  public final TextView txtLabelName;

  @NonNull
  public final TextView txtPrefix;

  private NewLiveMySelectLabelItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDeleteLabel, @NonNull LinearLayout newLlBg,
      @NonNull TextView txtLabelName, @NonNull TextView txtPrefix) {
    this.rootView = rootView;
    this.imgDeleteLabel = imgDeleteLabel;
    // newLlBg and rootView hold the same LinearLayout, so styling newLlBg also styles the view
    // that getRoot() returns.
    this.newLlBg = newLlBg;
    this.txtLabelName = txtLabelName;
    this.txtPrefix = txtPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLiveMySelectLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLiveMySelectLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, so a non-null parent only supplies
    // layout params for the root. The addView below does the attaching, so a non-null parent is
    // needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_live_my_select_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLiveMySelectLabelItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.img_delete_label;
      ImageView imgDeleteLabel = rootView.findViewById(id);
      if (imgDeleteLabel == null) {
        break missingId;
      }

      // No lookup happens here: the root itself becomes newLlBg, and the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout newLlBg = (LinearLayout) rootView;

      id = R.id.txt_label_name;
      TextView txtLabelName = rootView.findViewById(id);
      if (txtLabelName == null) {
        break missingId;
      }

      id = R.id.txt_prefix;
      TextView txtPrefix = rootView.findViewById(id);
      if (txtPrefix == null) {
        break missingId;
      }

      return new NewLiveMySelectLabelItemBinding((LinearLayout) rootView, imgDeleteLabel, newLlBg,
          txtLabelName, txtPrefix);
    }
    // id still holds the last ID assigned before the break, so the message names the first view
    // that is absent. For example, if img_delete_label is found but txt_label_name is not, the
    // message names txt_label_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
