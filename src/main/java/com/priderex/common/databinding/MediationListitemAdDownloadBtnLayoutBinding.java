/*
 * Binds the mediation_listitem_ad_download_btn_layout layout: a LinearLayout root with two
 * Buttons, looked up under btn_listitem_remove and btn_listitem_stop. bind finds both buttons and
 * throws on the first one that is absent, so a finished binding always holds both.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class MediationListitemAdDownloadBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnListitemRemove;

  @NonNull
  public final Button btnListitemStop;

  private MediationListitemAdDownloadBtnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnListitemRemove, @NonNull Button btnListitemStop) {
    this.rootView = rootView;
    this.btnListitemRemove = btnListitemRemove;
    this.btnListitemStop = btnListitemStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediationListitemAdDownloadBtnLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediationListitemAdDownloadBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the root itself. When asked, the root is added to
    // the parent separately below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.mediation_listitem_ad_download_btn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediationListitemAdDownloadBtnLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If btn_listitem_remove is found but btn_listitem_stop is not, the block exits with id set to
    // btn_listitem_stop, and the message names that button.
    missingId: {
      id = R.id.btn_listitem_remove;
      Button btnListitemRemove = rootView.findViewById(id);
      if (btnListitemRemove == null) {
        break missingId;
      }

      id = R.id.btn_listitem_stop;
      Button btnListitemStop = rootView.findViewById(id);
      if (btnListitemStop == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a missing button is
      // reported before a root of the wrong type.
      return new MediationListitemAdDownloadBtnLayoutBinding((LinearLayout) rootView,
          btnListitemRemove, btnListitemStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the id into its resource name, so the exception names the absent button instead of
    // a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
