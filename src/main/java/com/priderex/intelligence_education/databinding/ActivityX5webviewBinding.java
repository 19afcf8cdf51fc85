/*
 * Wraps one inflated web-view screen layout. inflate builds the view tree and always ends in bind.
 * bind looks up each required child by id and stores it in a public final field, and getRoot hands
 * back the LinearLayout at the top. The constructor is private, so inflate or bind is the only way
 * to get an instance. The fields are set once and never change, so a binding stays valid for the
 * life of its view tree.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.MarqueeText;
import com.priderex.intelligence_education.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityX5webviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSavePhotoLocal;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvRightBtn;

  @NonNull
  public final MarqueeText tvTitle;

  @NonNull
  public final TextView txtGetIt;

  @NonNull
  public final View vTitleLine;

  /**
   * Typed as the imported third-party WebView class rather than android.webkit.WebView, so the
   * view with id wv_webview_new must be of that class or bind throws ClassCastException.
   */
  @NonNull
  public final WebView wvWebviewNew;

  private ActivityX5webviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llSavePhotoLocal,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvRightBtn, @NonNull MarqueeText tvTitle,
      @NonNull TextView txtGetIt, @NonNull View vTitleLine, @NonNull WebView wvWebviewNew) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.llBack = llBack;
    this.llSavePhotoLocal = llSavePhotoLocal;
    this.rlHead = rlHead;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
    this.txtGetIt = txtGetIt;
    this.vTitleLine = vTitleLine;
    this.wvWebviewNew = wvWebviewNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5webviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5webviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built against it; attaching
    // is always left to addView below. When attachToParent is true, parent must not be null, or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_x5webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5webviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_save_photo_local;
      LinearLayout llSavePhotoLocal = rootView.findViewById(id);
      if (llSavePhotoLocal == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      // This id is read from another package's R class, not this module's R, so the layout must
      // give the title view that id.
      id = com.micknow.edu.R.id.tv_title;
      MarqueeText tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_get_it;
      TextView txtGetIt = rootView.findViewById(id);
      if (txtGetIt == null) {
        break missingId;
      }

      id = R.id.v_title_line;
      View vTitleLine = rootView.findViewById(id);
      if (vTitleLine == null) {
        break missingId;
      }

      id = R.id.wv_webview_new;
      WebView wvWebviewNew = rootView.findViewById(id);
      if (wvWebviewNew == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a LinearLayout; any other root type makes
      // the cast throw ClassCastException.
      return new ActivityX5webviewBinding((LinearLayout) rootView, flAd, llBack,
          llSavePhotoLocal, rlHead, tvRightBtn, tvTitle, txtGetIt, vTitleLine, wvWebviewNew);
    }
    // getResourceName gives the full package:type/entry name. For example, if fl_ad is found but
    // ll_back is not, id still holds R.id.ll_back and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
