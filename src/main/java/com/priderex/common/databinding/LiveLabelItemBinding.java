/*
 * Binds the live_label_item layout, which has a LinearLayout root and one TextView under
 * txt_label_name. bind reuses the root as llItem, looks up only that one child, and throws if the
 * child is absent.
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

public final class LiveLabelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView txtLabelName;

  private LiveLabelItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView txtLabelName) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.txtLabelName = txtLabelName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLabelItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // llItem is the root itself, not a separate child. A root that is not a LinearLayout fails
      // here with ClassCastException, before the text view is looked up.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.txt_label_name;
      TextView txtLabelName = rootView.findViewById(id);
      if (txtLabelName == null) {
        break missingId;
      }

      // rootView and llItem are passed the same object.
      return new LiveLabelItemBinding((LinearLayout) rootView, llItem, txtLabelName);
    }
    // Only txt_label_name can break out of the block, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
