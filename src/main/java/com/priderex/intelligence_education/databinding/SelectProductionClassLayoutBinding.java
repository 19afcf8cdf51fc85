package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

/**
 * The type Select production class layout binding.
 */
public final class SelectProductionClassLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id inside the root, unlike llLayout, which is the root itself.
   */
  @NonNull
  public final FrameLayout fragment;

  /**
   * Refers to the root view; bind sets it to the same object as rootView.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final RecyclerView recycler;

  private SelectProductionClassLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragment, @NonNull LinearLayout llLayout,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.llLayout = llLayout;
    this.recycler = recycler;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate select production class layout binding.
   *
   * @param inflater the inflater
   * @return the select production class layout binding
   */
  @NonNull
  public static SelectProductionClassLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate select production class layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the select production class layout binding
   */
  @NonNull
  public static SelectProductionClassLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching, if asked, happens by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.select_production_class_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind select production class layout binding.
   *
   * @param rootView the root view
   * @return the select production class layout binding
   */
  @NonNull
  public static SelectProductionClassLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so on break the message names the missing view; the order,
    // fragment then recycler, decides which is reported first.
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; no id is needed because the
      // root is the view.
      LinearLayout llLayout = (LinearLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new SelectProductionClassLayoutBinding((LinearLayout) rootView, fragment, llLayout, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
