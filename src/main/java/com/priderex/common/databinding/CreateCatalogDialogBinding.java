/*
 * Binds the create_catalog_dialog layout, a RelativeLayout root holding an AdvencedVideoView, a
 * release button, a title EditText, an image, a title-count text and a select-time text. inflate
 * builds the tree and passes it to bind. bind looks up the six ids in a fixed order and throws
 * NullPointerException naming the first one missing; only then does it cast the root and create
 * the binding.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;
import com.priderex.common.baseview.views.AdvencedVideoView;

public final class CreateCatalogDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdvencedVideoView avvvMain;

  @NonNull
  public final Button btnReleaseCatalog;

  @NonNull
  public final EditText etCatalogTitle;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtCatalogTitleNum;

  @NonNull
  public final TextView txtSelectTime;

  /**
   * Only bind calls this constructor, once every view has been found, which is what keeps all six
   * fields non-null.
   */
  private CreateCatalogDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AdvencedVideoView avvvMain, @NonNull Button btnReleaseCatalog,
      @NonNull EditText etCatalogTitle, @NonNull ImageView img,
      @NonNull TextView txtCatalogTitleNum, @NonNull TextView txtSelectTime) {
    this.rootView = rootView;
    this.avvvMain = avvvMain;
    this.btnReleaseCatalog = btnReleaseCatalog;
    this.etCatalogTitle = etCatalogTitle;
    this.img = img;
    this.txtCatalogTitleNum = txtCatalogTitleNum;
    this.txtSelectTime = txtSelectTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCatalogDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCatalogDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout parameters. Attachment
    // happens only when the flag is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.create_catalog_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCatalogDialogBinding bind(@NonNull View rootView) {
    // On the first view not found, leaves the block with its id still in "id".
    int id;
    // The cast to RelativeLayout comes after all six lookups. A root of another type that still
    // holds every view therefore throws ClassCastException rather than the missing-view message.
    missingId: {
      id = R.id.avvv_main;
      AdvencedVideoView avvvMain = rootView.findViewById(id);
      if (avvvMain == null) {
        break missingId;
      }

      id = R.id.btn_release_catalog;
      Button btnReleaseCatalog = rootView.findViewById(id);
      if (btnReleaseCatalog == null) {
        break missingId;
      }

      id = R.id.et_catalog_title;
      EditText etCatalogTitle = rootView.findViewById(id);
      if (etCatalogTitle == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt_catalog_title_num;
      TextView txtCatalogTitleNum = rootView.findViewById(id);
      if (txtCatalogTitleNum == null) {
        break missingId;
      }

      id = R.id.txt_select_time;
      TextView txtSelectTime = rootView.findViewById(id);
      if (txtSelectTime == null) {
        break missingId;
      }

      return new CreateCatalogDialogBinding((RelativeLayout) rootView, avvvMain, btnReleaseCatalog,
          etCatalogTitle, img, txtCatalogTitleNum, txtSelectTime);
    }
    // getResourceName maps the int back to a package:type/name string, so a failed first lookup
    // reports a name ending in id/avvv_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
