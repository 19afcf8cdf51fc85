/*
 * Binds its layout resource to a RelativeLayout root and nine named child views. inflate builds
 * the tree and hands the root to bind, which looks up each child by id once, stopping at the first
 * missing one. The resulting object only holds these references and never changes after
 * construction. Callers read the public fields directly and get the root from getRoot.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.MarqueeText;
import com.priderex.intelligence_education.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityTaobaoX5webviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOpenTaobao;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSavePhotoLocal;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Kept as a plain View, so any view class is accepted under this id and no cast can fail.
   */
  @NonNull
  public final View selectPopupView;

  @NonNull
  public final MarqueeText tvTitle;

  @NonNull
  public final EditText urlEdit;

  @NonNull
  public final Button urlLoad;

  @NonNull
  public final FrameLayout webViewContainer;

  private ActivityTaobaoX5webviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOpenTaobao, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llSavePhotoLocal, @NonNull RelativeLayout rlHead,
      @NonNull View selectPopupView, @NonNull MarqueeText tvTitle, @NonNull EditText urlEdit,
      @NonNull Button urlLoad, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.btnOpenTaobao = btnOpenTaobao;
    this.llBack = llBack;
    this.llSavePhotoLocal = llSavePhotoLocal;
    this.rlHead = rlHead;
    this.selectPopupView = selectPopupView;
    this.tvTitle = tvTitle;
    this.urlEdit = urlEdit;
    this.urlLoad = urlLoad;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaobaoX5webviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, leaving layout params unset until the caller adds the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaobaoX5webviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout attributes here. When attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_taobao_x5webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaobaoX5webviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_open_taobao;
      Button btnOpenTaobao = rootView.findViewById(id);
      if (btnOpenTaobao == null) {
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

      id = R.id.select_popup_view;
      View selectPopupView = rootView.findViewById(id);
      if (selectPopupView == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_title;
      // The result is cast to MarqueeText on assignment, so another view class under this id
      // throws ClassCastException.
      MarqueeText tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked in order after tv_title, so a missing urlEdit is reported only if every earlier
      // view was found.
      id = R.id.urlEdit;
      EditText urlEdit = rootView.findViewById(id);
      if (urlEdit == null) {
        break missingId;
      }

      id = R.id.urlLoad;
      Button urlLoad = rootView.findViewById(id);
      if (urlLoad == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      FrameLayout webViewContainer = rootView.findViewById(id);
      if (webViewContainer == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails only once all
      // children are present.
      return new ActivityTaobaoX5webviewBinding((RelativeLayout) rootView, btnOpenTaobao, llBack,
          llSavePhotoLocal, rlHead, selectPopupView, tvTitle, urlEdit, urlLoad, webViewContainer);
    }
    // Names the id from the failed step so the message identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
