/*
 * Binds the fragment_production_manage layout, whose LinearLayout root holds two ImageViews, a
 * LinearLayout, a RecyclerView, a SmartRefreshLayout and three TextViews. inflate creates the tree
 * and hands its root to bind, and bind checks the eight views in declaration order and either
 * constructs the binding or throws for the first one missing.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentProductionManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgUp;

  @NonNull
  public final LinearLayout llSelectProductType;

  @NonNull
  public final RecyclerView rcyWshare;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtAbarbeitung;

  @NonNull
  public final TextView txtChecking;

  @NonNull
  public final TextView txtSearchType;

  /**
   * Receives views in bind's lookup order; imgDown and imgUp share a type, as do the three
   * TextViews, so the compiler cannot catch a swap among them.
   */
  private FragmentProductionManageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDown, @NonNull ImageView imgUp,
      @NonNull LinearLayout llSelectProductType, @NonNull RecyclerView rcyWshare,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView txtAbarbeitung,
      @NonNull TextView txtChecking, @NonNull TextView txtSearchType) {
    this.rootView = rootView;
    this.imgDown = imgDown;
    this.imgUp = imgUp;
    this.llSelectProductType = llSelectProductType;
    this.rcyWshare = rcyWshare;
    this.refreshLayout = refreshLayout;
    this.txtAbarbeitung = txtAbarbeitung;
    this.txtChecking = txtChecking;
    this.txtSearchType = txtSearchType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductionManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductionManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so layout params come from parent while the add stays explicit;
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_production_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductionManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that view's id.
    missingId: {
      id = R.id.img_down;
      ImageView imgDown = rootView.findViewById(id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.img_up;
      ImageView imgUp = rootView.findViewById(id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.ll_select_product_type;
      LinearLayout llSelectProductType = rootView.findViewById(id);
      if (llSelectProductType == null) {
        break missingId;
      }

      id = R.id.rcy_wshare;
      RecyclerView rcyWshare = rootView.findViewById(id);
      if (rcyWshare == null) {
        break missingId;
      }

      // Only this id is taken from another R class; findViewById uses the integer alone, so it
      // must equal the refresh view's id in this layout.
      id = com.micknow.edu.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_abarbeitung;
      TextView txtAbarbeitung = rootView.findViewById(id);
      if (txtAbarbeitung == null) {
        break missingId;
      }

      id = R.id.txt_checking;
      TextView txtChecking = rootView.findViewById(id);
      if (txtChecking == null) {
        break missingId;
      }

      id = R.id.txt_search_type;
      TextView txtSearchType = rootView.findViewById(id);
      if (txtSearchType == null) {
        break missingId;
      }

      // Casts the root to LinearLayout after all eight lookups succeed; any other root type throws
      // ClassCastException.
      return new FragmentProductionManageBinding((LinearLayout) rootView, imgDown, imgUp,
          llSelectProductType, rcyWshare, refreshLayout, txtAbarbeitung, txtChecking, txtSearchType);
    }
    // For example, a layout with every view except txt_checking passes six checks, breaks on the
    // seventh and names txt_checking in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
