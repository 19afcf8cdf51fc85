/*
 * Turns the item_function layout into typed references: a ConstraintLayout root, two ImageViews
 * and two TextViews. inflate inflates the layout detached, adds the root to the parent only when
 * asked, and calls bind. bind finds the four children by id in a fixed order and throws on the
 * first one missing.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ItemFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgNum;

  @NonNull
  public final TextView tvFunctionname;

  @NonNull
  public final TextView tvNum;

  private ItemFunctionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView imgNum, @NonNull TextView tvFunctionname, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgNum = imgNum;
    this.tvFunctionname = tvFunctionname;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the item comes back detached, without its XML layout params resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that the returned View is the item's root. A true attachToParent
    // with a null parent then throws from addView.
    View root = inflater.inflate(R.layout.item_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Example: if img_icon exists but img_num does not, the block exits with id equal to
    // R.id.img_num, and the exception below names that resource.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_num;
      ImageView imgNum = rootView.findViewById(id);
      if (imgNum == null) {
        break missingId;
      }

      id = R.id.tv_functionname;
      TextView tvFunctionname = rootView.findViewById(id);
      if (tvFunctionname == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemFunctionBinding((ConstraintLayout) rootView, imgIcon, imgNum, tvFunctionname,
          tvNum);
    }
    // The message carries the full resource name, so a layout edit that drops or renames one of
    // these ids is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
