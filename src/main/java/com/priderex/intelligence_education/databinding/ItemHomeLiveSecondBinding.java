/*
 * Turns item_home_live_second into typed references: the root ConstraintLayout, exposed twice as
 * rootView and cltRootview, a CircleImageView, a LinearLayout and five TextViews. Both inflate
 * overloads lead to bind. bind checks the seven child views in declaration order and throws a
 * NullPointerException naming the first id it cannot find. On success every field is non-null and
 * stays fixed for the life of the binding.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.CircleImageView;

public final class ItemHomeLiveSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root to fill it instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout cltRootview;

  @NonNull
  public final CircleImageView imgHeadicon;

  @NonNull
  public final LinearLayout llCoursestatus;

  @NonNull
  public final TextView tvIdentityT;

  @NonNull
  public final TextView tvIdentityV;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  private ItemHomeLiveSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cltRootview, @NonNull CircleImageView imgHeadicon,
      @NonNull LinearLayout llCoursestatus, @NonNull TextView tvIdentityT,
      @NonNull TextView tvIdentityV, @NonNull TextView tvIntro, @NonNull TextView tvNickname,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cltRootview = cltRootview;
    this.imgHeadicon = imgHeadicon;
    this.llCoursestatus = llCoursestatus;
    this.tvIdentityT = tvIdentityT;
    this.tvIdentityV = tvIdentityV;
    this.tvIntro = tvIntro;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLiveSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the item comes back detached with its XML layout params
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLiveSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned View as the item's root. Attaching happens
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_live_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLiveSecondBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root view itself is the cltRootview element. The cast throws ClassCastException if the
      // root is some other layout type.
      ConstraintLayout cltRootview = (ConstraintLayout) rootView;

      // Each step stores the id before the lookup, so on failure id names the failing view. The
      // order also decides which view is reported when several are absent.
      id = com.micknow.edu.R.id.img_headicon;
      CircleImageView imgHeadicon = rootView.findViewById(id);
      if (imgHeadicon == null) {
        break missingId;
      }

      id = R.id.ll_coursestatus;
      LinearLayout llCoursestatus = rootView.findViewById(id);
      if (llCoursestatus == null) {
        break missingId;
      }

      id = R.id.tv_identity_t;
      TextView tvIdentityT = rootView.findViewById(id);
      if (tvIdentityT == null) {
        break missingId;
      }

      id = R.id.tv_identity_v;
      TextView tvIdentityV = rootView.findViewById(id);
      if (tvIdentityV == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same object as cltRootview.
      return new ItemHomeLiveSecondBinding((ConstraintLayout) rootView, cltRootview, imgHeadicon,
          llCoursestatus, tvIdentityT, tvIdentityV, tvIntro, tvNickname, tvTime);
    }
    // Example: for a layout that lacks both tv_intro and tv_time, only tv_intro is reported,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
