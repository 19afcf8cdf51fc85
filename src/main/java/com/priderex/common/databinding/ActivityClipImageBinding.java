/*
 * Binds the seven required child views of the activity_clip_image resource, including two
 * ClipViewLayout instances, to public final fields under a LinearLayout root. inflate creates the
 * tree and delegates to bind. bind fetches each child by ID in a fixed order and stops at the
 * first one that is absent. Nothing here changes the fields after construction.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;
import com.priderex.common.baseview.views.ClipViewLayout;

public final class ActivityClipImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView btOk;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ClipViewLayout clipViewLayout1;

  @NonNull
  public final ClipViewLayout clipViewLayout2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView stockName;

  private ActivityClipImageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull TextView btOk, @NonNull TextView btnCancel,
      @NonNull ClipViewLayout clipViewLayout1, @NonNull ClipViewLayout clipViewLayout2,
      @NonNull ImageView ivBack, @NonNull TextView stockName) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btOk = btOk;
    this.btnCancel = btnCancel;
    this.clipViewLayout1 = clipViewLayout1;
    this.clipViewLayout2 = clipViewLayout2;
    this.ivBack = ivBack;
    this.stockName = stockName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the layout's own width and height attributes
    // be resolved against that parent without adding the view yet.
    View root = inflater.inflate(R.layout.activity_clip_image, parent, false);
    // When attachToParent is true, parent must be non-null; this addView is the only place the
    // view joins the hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClipImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step leaves id holding the resource being looked up, so breaking out of this block
    // carries that ID to the error message. For example, if bt_ok is absent, bottom is found, id
    // becomes R.id.bt_ok, and the exception names bt_ok.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      TextView btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.clipViewLayout1;
      ClipViewLayout clipViewLayout1 = rootView.findViewById(id);
      if (clipViewLayout1 == null) {
        break missingId;
      }

      id = R.id.clipViewLayout2;
      ClipViewLayout clipViewLayout2 = rootView.findViewById(id);
      if (clipViewLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.stock_name;
      TextView stockName = rootView.findViewById(id);
      if (stockName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityClipImageBinding((LinearLayout) rootView, bottom, btOk, btnCancel,
          clipViewLayout1, clipViewLayout2, ivBack, stockName);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
