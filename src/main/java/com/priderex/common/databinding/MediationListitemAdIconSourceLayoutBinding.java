/*
 * Binds the mediation_listitem_ad_icon_source_layout layout: a RelativeLayout root holding an
 * icon, a source TextView, and a dislike ImageView with a FrameLayout. bind reuses the root as
 * iconSourceLayout and looks up the other four views by id, throwing on the first that is absent.
 * MediationListitemAdGroupPicBinding builds one of these from the view it finds under
 * icon_source_layout.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class MediationListitemAdIconSourceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root, because bind passes the root for both this field and rootView.
   */
  @NonNull
  public final RelativeLayout iconSourceLayout;

  @NonNull
  public final ImageView ivListitemDislike;

  @NonNull
  public final FrameLayout ivListitemDislikeLayout;

  @NonNull
  public final ImageView ivListitemIcon;

  @NonNull
  public final TextView tvListitemAdSource;

  private MediationListitemAdIconSourceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout iconSourceLayout, @NonNull ImageView ivListitemDislike,
      @NonNull FrameLayout ivListitemDislikeLayout, @NonNull ImageView ivListitemIcon,
      @NonNull TextView tvListitemAdSource) {
    this.rootView = rootView;
    this.iconSourceLayout = iconSourceLayout;
    this.ivListitemDislike = ivListitemDislike;
    this.ivListitemDislikeLayout = ivListitemDislikeLayout;
    this.ivListitemIcon = ivListitemIcon;
    this.tvListitemAdSource = tvListitemAdSource;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediationListitemAdIconSourceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediationListitemAdIconSourceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mediation_listitem_ad_icon_source_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediationListitemAdIconSourceLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing view can be reported.
      RelativeLayout iconSourceLayout = (RelativeLayout) rootView;

      id = R.id.iv_listitem_dislike;
      ImageView ivListitemDislike = rootView.findViewById(id);
      if (ivListitemDislike == null) {
        break missingId;
      }

      // Each lookup searches the whole tree from the root, so nothing here checks that
      // iv_listitem_dislike sits inside this FrameLayout.
      id = R.id.iv_listitem_dislike_layout;
      FrameLayout ivListitemDislikeLayout = rootView.findViewById(id);
      if (ivListitemDislikeLayout == null) {
        break missingId;
      }

      id = R.id.iv_listitem_icon;
      ImageView ivListitemIcon = rootView.findViewById(id);
      if (ivListitemIcon == null) {
        break missingId;
      }

      id = R.id.tv_listitem_ad_source;
      TextView tvListitemAdSource = rootView.findViewById(id);
      if (tvListitemAdSource == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as iconSourceLayout.
      return new MediationListitemAdIconSourceLayoutBinding((RelativeLayout) rootView,
          iconSourceLayout, ivListitemDislike, ivListitemDislikeLayout, ivListitemIcon,
          tvListitemAdSource);
    }
    // id names the last lookup tried. For example, if the dislike image and its layout are found
    // but iv_listitem_icon is not, the message names iv_listitem_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
