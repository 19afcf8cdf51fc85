/*
 * Binds the activity_webinfo_new layout, whose LinearLayout root holds a text view and a WebView
 * of the imported third-party class rather than android.webkit.WebView. inflate builds the tree
 * and passes it to bind. bind looks up the two ids in order and returns the binding, or throws
 * naming the first missing one.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebinfoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtGetIt;

  /**
   * Typed as the imported WebView class; a view under this id that is not of that class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final WebView wvWebviewNew;

  private ActivityWebinfoNewBinding(@NonNull LinearLayout rootView, @NonNull TextView txtGetIt,
      @NonNull WebView wvWebviewNew) {
    this.rootView = rootView;
    this.txtGetIt = txtGetIt;
    this.wvWebviewNew = wvWebviewNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebinfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebinfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_webinfo_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebinfoNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.txt_get_it;
      TextView txtGetIt = rootView.findViewById(id);
      if (txtGetIt == null) {
        break missingId;
      }

      // Checked second, so if both views are missing only txt_get_it is reported.
      id = R.id.wv_webview_new;
      WebView wvWebviewNew = rootView.findViewById(id);
      if (wvWebviewNew == null) {
        break missingId;
      }

      return new ActivityWebinfoNewBinding((LinearLayout) rootView, txtGetIt, wvWebviewNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
