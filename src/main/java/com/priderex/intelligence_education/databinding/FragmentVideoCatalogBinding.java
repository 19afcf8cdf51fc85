/*
 * Binds the fragment_video_catalog layout: a LinearLayout root with a Button and a TextView, found
 * by id in bind after either inflate overload builds the tree, and held in final fields set by the
 * private constructor.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class FragmentVideoCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreateCatalog;

  @NonNull
  public final TextView txtCatalogNum;

  private FragmentVideoCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreateCatalog, @NonNull TextView txtCatalogNum) {
    this.rootView = rootView;
    this.btnCreateCatalog = btnCreateCatalog;
    this.txtCatalogNum = txtCatalogNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params without attaching the root; the add below needs parent non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoCatalogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_create_catalog;
      Button btnCreateCatalog = rootView.findViewById(id);
      if (btnCreateCatalog == null) {
        break missingId;
      }

      id = R.id.txt_catalog_num;
      TextView txtCatalogNum = rootView.findViewById(id);
      if (txtCatalogNum == null) {
        break missingId;
      }

      // Both lookups passed; the cast still throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentVideoCatalogBinding((LinearLayout) rootView, btnCreateCatalog,
          txtCatalogNum);
    }
    // id holds the failed lookup: with the button present but txt_catalog_num absent, the second
    // check breaks and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
