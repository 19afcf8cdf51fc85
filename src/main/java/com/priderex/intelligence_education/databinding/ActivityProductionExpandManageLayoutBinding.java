/*
 * Binds the production expand manage layout, exposing a RecyclerView, a SmartRefreshLayout and two
 * TextViews under a LinearLayout root. Both inflate overloads end in bind, which resolves the four
 * views in field order. It either returns a binding whose fields are all non-null or throws for
 * the first view it cannot find.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityProductionExpandManageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyWshare;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtCreateExpand;

  @NonNull
  public final TextView txtProductionTitle;

  /**
   * Private so that instances come only from bind, after all four views have been found.
   */
  private ActivityProductionExpandManageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyWshare, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView txtCreateExpand, @NonNull TextView txtProductionTitle) {
    this.rootView = rootView;
    this.rcyWshare = rcyWshare;
    this.refreshLayout = refreshLayout;
    this.txtCreateExpand = txtCreateExpand;
    this.txtProductionTitle = txtProductionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionExpandManageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionExpandManageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with parent used only for layout params, then attaches by hand if asked,
    // so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_production_expand_manage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionExpandManageLayoutBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // If rcy_wshare is absent, the first check breaks straight away with id set to rcy_wshare, so
    // the message names it even when the other three are missing too.
    missingId: {
      id = R.id.rcy_wshare;
      RecyclerView rcyWshare = rootView.findViewById(R.id.rcy_wshare);
      if (rcyWshare == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(com.micknow.edu.R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_create_expand;
      TextView txtCreateExpand = rootView.findViewById(R.id.txt_create_expand);
      if (txtCreateExpand == null) {
        break missingId;
      }

      id = R.id.txt_production_title;
      TextView txtProductionTitle = rootView.findViewById(R.id.txt_production_title);
      if (txtProductionTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityProductionExpandManageLayoutBinding((LinearLayout) rootView, rcyWshare,
          refreshLayout, txtCreateExpand, txtProductionTitle);
    }
    // Turns the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
