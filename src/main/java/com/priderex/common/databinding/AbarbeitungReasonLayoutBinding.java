/*
 * Binds the views of the abarbeitung_reason_layout resource to typed fields. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by ID
 * and either returns a binding holding all of them or throws. The fields are set once in the
 * private constructor, so a binding can only come from bind.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class AbarbeitungReasonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView txtAbarbeitungReason;

  @NonNull
  public final TextView txtDeleteDetail;

  private AbarbeitungReasonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull TextView txtAbarbeitungReason,
      @NonNull TextView txtDeleteDetail) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.txtAbarbeitungReason = txtAbarbeitungReason;
    this.txtDeleteDetail = txtDeleteDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbarbeitungReasonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbarbeitungReasonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent, when given, only supplies layout
    // parameters. Attaching by hand below keeps root as the inflated view, because an attaching
    // inflate call would return the parent instead.
    View root = inflater.inflate(R.layout.abarbeitung_reason_layout, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbarbeitungReasonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found; the
    // first missing ID in this order is the one reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.txt_abarbeitung_reason;
      TextView txtAbarbeitungReason = rootView.findViewById(id);
      if (txtAbarbeitungReason == null) {
        break missingId;
      }

      id = R.id.txt_delete_detail;
      TextView txtDeleteDetail = rootView.findViewById(id);
      if (txtDeleteDetail == null) {
        break missingId;
      }

      return new AbarbeitungReasonLayoutBinding((LinearLayout) rootView, btnCancel,
          txtAbarbeitungReason, txtDeleteDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
