/*
 * Binds the activity_live_apply layout, whose root is a RelativeLayout, to a button, a text field,
 * a RoundAngleImageView, a nested RelativeLayout and a TextView. inflate builds the tree and hands
 * the root to bind. bind looks up the five IDs, all taken from com.micknow.edu.R, in a fixed order
 * and returns a binding only when every one is found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first ID not found.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.RoundAngleImageView;
import com.priderex.intelligence_education.R;

public final class ActivityLiveApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText etLiveRoomName;

  @NonNull
  public final RoundAngleImageView imgLiveCover;

  @NonNull
  public final RelativeLayout rlLiveCover;

  @NonNull
  public final TextView txtSelectImg;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityLiveApplyBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCreate,
      @NonNull EditText etLiveRoomName, @NonNull RoundAngleImageView imgLiveCover,
      @NonNull RelativeLayout rlLiveCover, @NonNull TextView txtSelectImg) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.etLiveRoomName = etLiveRoomName;
    this.imgLiveCover = imgLiveCover;
    this.rlLiveCover = rlLiveCover;
    this.txtSelectImg = txtSelectImg;
  }

  /**
   * The root type here is RelativeLayout, so both bind's cast and this return type depend on the
   * layout root being a RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveApplyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = com.micknow.edu.R.id.btn_create;
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.et_live_room_name;
      EditText etLiveRoomName = rootView.findViewById(id);
      if (etLiveRoomName == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_live_cover;
      // The RoundAngleImageView type comes from the implicit cast of findViewById's result. A view
      // of another type under this ID throws a ClassCastException here.
      RoundAngleImageView imgLiveCover = rootView.findViewById(id);
      if (imgLiveCover == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.rl_live_cover;
      RelativeLayout rlLiveCover = rootView.findViewById(id);
      if (rlLiveCover == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.txt_select_img;
      TextView txtSelectImg = rootView.findViewById(id);
      if (txtSelectImg == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root cast happens last, after every
      // search.
      return new ActivityLiveApplyBinding((RelativeLayout) rootView, btnCreate, etLiveRoomName,
          imgLiveCover, rlLiveCover, txtSelectImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
