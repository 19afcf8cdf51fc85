/*
 * Holds the two views of the fragment_my_catalog_manage layout, a RecyclerView and a
 * SmartRefreshLayout, under a LinearLayout root. inflate builds the layout and passes its root to
 * bind. bind looks up both IDs and constructs the object only when both are present; otherwise it
 * throws, naming the missing ID.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class FragmentMyCatalogManageBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final RecyclerView rcyWshare;

@NonNull
public final SmartRefreshLayout refreshLayout;

private FragmentMyCatalogManageBinding(@NonNull LinearLayout rootView,
    @NonNull RecyclerView rcyWshare, @NonNull SmartRefreshLayout refreshLayout) {
  this.rootView = rootView;
  this.rcyWshare = rcyWshare;
  this.refreshLayout = refreshLayout;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentMyCatalogManageBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentMyCatalogManageBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent supplies layout params, while attachToRoot false keeps root pointing at the
  // layout's own root for bind; attaching happens afterwards and needs a non-null parent.
  View root = inflater.inflate(R.layout.fragment_my_catalog_manage, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentMyCatalogManageBinding bind(@NonNull View rootView) {
  // Each required view is looked up in turn; the first missing one ends the lookup
  // and its ID is reported in the exception below.
  int id;
  missingId: {
    id = R.id.rcy_wshare;
    RecyclerView rcyWshare = rootView.findViewById(id);
    if (rcyWshare == null) {
      break missingId;
    }

    id = com.micknow.edu.R.id.refreshLayout;
    SmartRefreshLayout refreshLayout = rootView.findViewById(id);
    if (refreshLayout == null) {
      break missingId;
    }

    // The cast requires a LinearLayout root; any other root type throws ClassCastException after
    // both lookups have succeeded.
    return new FragmentMyCatalogManageBinding((LinearLayout) rootView, rcyWshare, refreshLayout);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
