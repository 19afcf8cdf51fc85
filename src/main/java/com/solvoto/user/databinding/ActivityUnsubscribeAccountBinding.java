/*
 * Binds R.layout.activity_unsubscribe_account to a typed wrapper holding its ConstraintLayout root
 * and a single required button, created through inflate or bind.
 */
package com.solvoto.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvoto.user.R;

public final class ActivityUnsubscribeAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUnsubscribeAccount;

  private ActivityUnsubscribeAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUnsubscribeAccount) {
    this.rootView = rootView;
    this.btnUnsubscribeAccount = btnUnsubscribeAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unsubscribe_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeAccountBinding bind(@NonNull View rootView) {
    // With only one child there is no labelled block: the single lookup either succeeds or throws
    // at once.
    int id = R.id.btn_unsubscribe_account;
    Button btnUnsubscribeAccount = (Button) rootView.findViewById(id);
    if (btnUnsubscribeAccount == null) {
      // The message carries the full package:type/entry resource name of btn_unsubscribe_account,
      // so the missing view can be identified from the log.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is thrown.
    return new ActivityUnsubscribeAccountBinding((ConstraintLayout) rootView,
        btnUnsubscribeAccount);
  }
}
