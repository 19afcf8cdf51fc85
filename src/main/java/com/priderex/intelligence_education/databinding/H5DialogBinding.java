/*
 * Binds the web dialog layout: a LinearLayout root holding a FrameLayout, a plain View and a
 * WebView from the imported com.tencent.smtt.sdk package. inflate creates the tree and passes it
 * to bind. bind finds the three children in the order fl_ad, white_view, wv_webview_new and throws
 * at the first one missing.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.tencent.smtt.sdk.WebView;

public final class H5DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final View whiteView;

  /**
   * This is the imported SDK WebView, not android.webkit.WebView, so the layout must declare that
   * same class, or the assignment after lookup fails with ClassCastException.
   */
  @NonNull
  public final WebView wvWebviewNew;

  private H5DialogBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAd,
      @NonNull View whiteView, @NonNull WebView wvWebviewNew) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.whiteView = whiteView;
    this.wvWebviewNew = wvWebviewNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout params; the branch
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.h5_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5DialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its ID set.
    int id;
    missingId: {
      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.white_view;
      // Typed as plain View, so any widget carrying this ID satisfies the check.
      View whiteView = rootView.findViewById(id);
      if (whiteView == null) {
        break missingId;
      }

      id = R.id.wv_webview_new;
      WebView wvWebviewNew = rootView.findViewById(id);
      if (wvWebviewNew == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new H5DialogBinding((LinearLayout) rootView, flAd, whiteView, wvWebviewNew);
    }
    // id holds whichever of the three IDs broke out; for example, if fl_ad is absent, the others
    // are never checked and fl_ad is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
