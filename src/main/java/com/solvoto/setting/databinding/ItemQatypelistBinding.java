/*
 * Binds the item_qatypelist layout to a one-field binding holding the TextView btn_type, with the
 * ConstraintLayout root available from getRoot. Both inflate overloads end in bind, which throws a
 * NullPointerException naming btn_type if that view is absent.
 */
package com.solvoto.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvoto.setting.R;

public final class ItemQatypelistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnType;

  private ItemQatypelistBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnType) {
    this.rootView = rootView;
    this.btnType = btnType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQatypelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQatypelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the inflated root, whatever attachToParent
    // is.
    View root = inflater.inflate(R.layout.item_qatypelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQatypelistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_type;
      // The generic findViewById result is cast on assignment, so an element with this ID that is
      // not a TextView throws ClassCastException rather than reaching the null check.
      TextView btnType = rootView.findViewById(id);
      if (btnType == null) {
        break missingId;
      }

      return new ItemQatypelistBinding((ConstraintLayout) rootView, btnType);
    }
    // Only one check can break out of the block, so this message always names btn_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
