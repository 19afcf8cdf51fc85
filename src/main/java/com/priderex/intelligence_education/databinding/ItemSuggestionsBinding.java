/*
 * Binds the item_suggestions layout, resolving eleven child views (five image views, a
 * LinearLayout and five text views) under a ConstraintLayout root, so callers can fill one row
 * without repeated lookups. inflate creates the view and always finishes in bind; bind looks the
 * children up one by one in declared order and stops at the first one not found. The ids come from
 * two R classes, this module's and another package's, and each must resolve to a view inside
 * item_suggestions for binding to succeed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ItemSuggestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAuthForth;

  @NonNull
  public final ImageView imgAuthThird;

  @NonNull
  public final ImageView imgFirst;

  @NonNull
  public final ImageView imgSecond;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llImgcontainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvServeranswer;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind after every field has been checked non-null; the
   * argument order matches the call at the end of bind, and adding a view means changing both.
   */
  private ItemSuggestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAuthForth, @NonNull ImageView imgAuthThird,
      @NonNull ImageView imgFirst, @NonNull ImageView imgSecond, @NonNull ImageView imgStatus,
      @NonNull LinearLayout llImgcontainer, @NonNull TextView tvContent,
      @NonNull TextView tvServeranswer, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgAuthForth = imgAuthForth;
    this.imgAuthThird = imgAuthThird;
    this.imgFirst = imgFirst;
    this.imgSecond = imgSecond;
    this.imgStatus = imgStatus;
    this.llImgcontainer = llImgcontainer;
    this.tvContent = tvContent;
    this.tvServeranswer = tvServeranswer;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is appended as the parent's last child through addView,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      // This id is taken from a different package's R class than most below; findViewById matches
      // only the numeric value, so the layout must contain a view carrying that exact id.
      id = com.micknow.edu.R.id.img_auth_forth;
      ImageView imgAuthForth = rootView.findViewById(id);
      if (imgAuthForth == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_auth_third;
      ImageView imgAuthThird = rootView.findViewById(id);
      if (imgAuthThird == null) {
        break missingId;
      }

      id = R.id.img_first;
      ImageView imgFirst = rootView.findViewById(id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.img_second;
      ImageView imgSecond = rootView.findViewById(id);
      if (imgSecond == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ll_imgcontainer;
      LinearLayout llImgcontainer = rootView.findViewById(id);
      if (llImgcontainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_serveranswer;
      TextView tvServeranswer = rootView.findViewById(id);
      if (tvServeranswer == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // tv_time also comes from the other R class, so renaming or removing it there affects this
      // lookup.
      id = com.micknow.edu.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemSuggestionsBinding((ConstraintLayout) rootView, imgAuthForth, imgAuthThird,
          imgFirst, imgSecond, imgStatus, llImgcontainer, tvContent, tvServeranswer, tvStatus,
          tvTime, tvType);
    }
    // With eleven checks, only the first failure is reported; after that view is restored, a rerun
    // can report the next missing id in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
