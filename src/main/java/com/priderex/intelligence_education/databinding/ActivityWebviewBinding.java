/*
 * Binds the activity_webview layout: a LinearLayout root with a header of back and save rows, a
 * MarqueeText title, a title line, a text view and an android.webkit.WebView. inflate builds the
 * tree and passes it to bind. bind resolves the seven ids in order and returns the binding, or
 * throws naming the first missing id. getRoot returns the root LinearLayout.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.MarqueeText;
import com.priderex.intelligence_education.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llSavePhotoLocal;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * The view with tv_title in this layout must be a MarqueeText or a subclass of it; a plain
   * TextView there throws ClassCastException in bind.
   */
  @NonNull
  public final MarqueeText tvTitle;

  @NonNull
  public final TextView txtGetIt;

  @NonNull
  public final View vTitleLine;

  /**
   * This is android.webkit.WebView, bound under the same wv_webview_new id that the
   * activity_webinfo_new binding types as another WebView class.
   */
  @NonNull
  public final WebView wvWebviewNew;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llSavePhotoLocal, @NonNull RelativeLayout rlHead,
      @NonNull MarqueeText tvTitle, @NonNull TextView txtGetIt, @NonNull View vTitleLine,
      @NonNull WebView wvWebviewNew) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.llSavePhotoLocal = llSavePhotoLocal;
    this.rlHead = rlHead;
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
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root. Attaching, if asked for, is done by
    // addView below, which throws on a null parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      // tv_title is read from another package's R class; findViewById compares only the integer
      // value.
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

      return new ActivityWebviewBinding((LinearLayout) rootView, llBack, llSavePhotoLocal, rlHead,
          tvTitle, txtGetIt, vTitleLine, wvWebviewNew);
    }
    // id holds the first id whose lookup returned null. For example, with rl_head missing, lookups
    // stop after ll_save_photo_local and the message names rl_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
