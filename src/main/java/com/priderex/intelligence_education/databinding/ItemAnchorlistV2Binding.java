/*
 * Binds an anchor list row with a ConstraintLayout root, a head icon, a LinearLayout for course
 * status and five text views. inflate creates the row and passes it to bind. bind takes
 * cltRootview from the root, then finds the remaining seven views in field order and throws naming
 * the first absent ID. Three of the IDs come from another package's R class.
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

public final class ItemAnchorlistV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the one getRoot returns, assigned in bind without a lookup.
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

  /**
   * Reached only from bind, so every field is non-null once constructed.
   */
  private ItemAnchorlistV2Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemAnchorlistV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorlistV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but left unattached; attachment below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_anchorlist_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorlistV2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its ID set.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails here with ClassCastException
      // before any missing view can be reported.
      ConstraintLayout cltRootview = (ConstraintLayout) rootView;

      // img_headicon, tv_nickname and tv_time are read from another package's R class; the other
      // IDs use this package's R.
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

      // The two identity text views are checked T before V, so if both are missing, tv_identity_t
      // is the one named.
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

      // Checked last, so a missing tv_time is reported only when all six earlier views were found.
      id = com.micknow.edu.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemAnchorlistV2Binding((ConstraintLayout) rootView, cltRootview, imgHeadicon,
          llCoursestatus, tvIdentityT, tvIdentityV, tvIntro, tvNickname, tvTime);
    }
    // id holds the ID whose lookup returned null; its full resource name is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
