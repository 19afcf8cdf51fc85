/*
 * Binds the activity_qadetail layout, whose top-level element is a NestedScrollView, to six typed
 * child fields. Callers either inflate through one of the two inflate methods or pass an existing
 * tree to bind. Both paths end in bind, which searches the whole subtree by ID and fails fast with
 * a NullPointerException naming the first ID it cannot find. Fields are final and set once in the
 * private constructor, so a binding always holds the views it was created with.
 */
package com.solvoto.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.solvoto.setting.R;

public final class ActivityQadetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ActivityQadetailBinding(@NonNull NestedScrollView rootView, @NonNull Button btnConfirm,
      @NonNull ImageView imgQrCode, @NonNull TextView tvContent, @NonNull TextView tvSuggestion,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.imgQrCode = imgQrCode;
    this.tvContent = tvContent;
    this.tvSuggestion = tvSuggestion;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQadetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, giving a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQadetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qadetail, parent, false);
    if (attachToParent) {
      // Runs only after inflation with attachToRoot false, so the root is added exactly once; a
      // null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQadetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findViewById searches descendants at any depth, so these views need not be direct children
    // of the scroll view.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = rootView.findViewById(id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Example: if tv_suggestion were absent, the break here fires with id still holding
      // R.id.tv_suggestion, and tv_tip and tv_title are never looked up.
      id = R.id.tv_suggestion;
      TextView tvSuggestion = rootView.findViewById(id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityQadetailBinding((NestedScrollView) rootView, btnConfirm, imgQrCode,
          tvContent, tvSuggestion, tvTip, tvTitle);
    }
    // getResourceName gives the full resource name, so the message identifies the layout's missing
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
