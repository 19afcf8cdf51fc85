/*
 * Holds typed references to the views of the dialog_update layout, so callers can use them without
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. A caller
 * that already has the inflated view can call bind directly. bind looks up nine child views by id
 * in a fixed order and builds the instance through the private constructor. All fields are final
 * and set only there, so a binding never changes which views it points to. The first id that bind
 * cannot find stops construction with a NullPointerException that names that resource.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot; bind casts the view it is given to
   * RelativeLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRocket;

  @NonNull
  public final LinearLayout layoutWifiUpdate;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvWifiTrips;

  @NonNull
  public final View viewProgress;

  private DialogUpdateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpdate,
      @NonNull ImageView imgLogo, @NonNull ImageView ivClose, @NonNull ImageView ivRocket,
      @NonNull LinearLayout layoutWifiUpdate, @NonNull LinearLayout main,
      @NonNull TextView tvTipsContent, @NonNull TextView tvWifiTrips, @NonNull View viewProgress) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imgLogo = imgLogo;
    this.ivClose = ivClose;
    this.ivRocket = ivRocket;
    this.layoutWifiUpdate = layoutWifiUpdate;
    this.main = main;
    this.tvTipsContent = tvTipsContent;
    this.tvWifiTrips = tvWifiTrips;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root stays detached until the caller adds
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params that suit it, but never attaches here, because
    // LayoutInflater would then return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Views are checked in this order, and the first missing one ends the search; if both img_logo
    // and iv_close were absent, the error would name img_logo.
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      ImageView ivRocket = rootView.findViewById(id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.layout_wifi_update;
      LinearLayout layoutWifiUpdate = rootView.findViewById(id);
      if (layoutWifiUpdate == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_wifi_trips;
      TextView tvWifiTrips = rootView.findViewById(id);
      if (tvWifiTrips == null) {
        break missingId;
      }

      id = R.id.view_progress;
      View viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new DialogUpdateBinding((RelativeLayout) rootView, btnUpdate, imgLogo, ivClose,
          ivRocket, layoutWifiUpdate, main, tvTipsContent, tvWifiTrips, viewProgress);
    }
    // id still holds the value assigned just before the break, which is the id that failed;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
