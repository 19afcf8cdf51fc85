/*
 * Binds the common_label_layout layout, a LinearLayout root holding a LabelFlowLayout and a
 * class-name text. inflate creates the tree and passes it to bind. bind finds both views by id,
 * throws NullPointerException naming the first one absent, and then casts the root and builds the
 * binding.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;
import com.priderex.common.ui.LabelFlowLayout;

public final class CommonLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelFlowLayout label;

  @NonNull
  public final TextView labelClassName;

  private CommonLabelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LabelFlowLayout label, @NonNull TextView labelClassName) {
    this.rootView = rootView;
    this.label = label;
    this.labelClassName = labelClassName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.common_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLabelLayoutBinding bind(@NonNull View rootView) {
    // On the first view not found, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.label;
      LabelFlowLayout label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_class_name;
      TextView labelClassName = rootView.findViewById(id);
      if (labelClassName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException once both lookups have passed.
      return new CommonLabelLayoutBinding((LinearLayout) rootView, label, labelClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
