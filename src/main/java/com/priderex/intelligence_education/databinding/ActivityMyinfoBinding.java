/*
 * Gives typed access to the views of the activity_myinfo layout: a circular head icon, eight
 * LinearLayout rows and seven TextViews. A binding is created through inflate, which inflates the
 * layout and hands its root to bind, or directly through bind on an existing root. bind resolves
 * the sixteen views in order, halts at the first absent one and throws with its resource name, and
 * otherwise passes them all to the private constructor. Most ids come from com.micknow.edu.R,
 * while ll_phonenum and tv_headicon come from this module's R, so the layout must carry views with
 * ids from both.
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

/**
 * Each public field is non-null once the binding is built, because bind refuses to construct it if
 * any lookup fails.
 */
public final class ActivityMyinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imgHeadicon;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBirth;

  @NonNull
  public final LinearLayout llHeadicon;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPhonenum;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llUnsubscribeAccount;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvHeadicon;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhonenum;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  /**
   * Stores the references without checking them; the non-null guarantee rests on bind, its only
   * caller.
   */
  private ActivityMyinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgHeadicon, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llBirth, @NonNull LinearLayout llHeadicon,
      @NonNull LinearLayout llNickname, @NonNull LinearLayout llPhonenum,
      @NonNull LinearLayout llSex, @NonNull LinearLayout llSign,
      @NonNull LinearLayout llUnsubscribeAccount, @NonNull TextView tvAddress,
      @NonNull TextView tvBirth, @NonNull TextView tvHeadicon, @NonNull TextView tvNickname,
      @NonNull TextView tvPhonenum, @NonNull TextView tvSex, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.imgHeadicon = imgHeadicon;
    this.llAddress = llAddress;
    this.llBirth = llBirth;
    this.llHeadicon = llHeadicon;
    this.llNickname = llNickname;
    this.llPhonenum = llPhonenum;
    this.llSex = llSex;
    this.llSign = llSign;
    this.llUnsubscribeAccount = llUnsubscribeAccount;
    this.tvAddress = tvAddress;
    this.tvBirth = tvBirth;
    this.tvHeadicon = tvHeadicon;
    this.tvNickname = tvNickname;
    this.tvPhonenum = tvPhonenum;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached and without
    // layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens separately below so that the result
    // stays the layout root.
    View root = inflater.inflate(R.layout.activity_myinfo, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below, leaving id set to the id that failed; falling
    // through to the return means all sixteen views were found.
    missingId: {
      id = com.micknow.edu.R.id.img_headicon;
      // findViewById searches the root and all its descendants and takes the first match. Its
      // generic result is cast by assignment, so a view of another type under this id throws
      // ClassCastException.
      CircleImageView imgHeadicon = rootView.findViewById(id);
      if (imgHeadicon == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_birth;
      LinearLayout llBirth = rootView.findViewById(id);
      if (llBirth == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_headicon;
      LinearLayout llHeadicon = rootView.findViewById(id);
      if (llHeadicon == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_nickname;
      LinearLayout llNickname = rootView.findViewById(id);
      if (llNickname == null) {
        break missingId;
      }

      // Unlike the rows around it, ll_phonenum is resolved from this module's R.
      id = R.id.ll_phonenum;
      LinearLayout llPhonenum = rootView.findViewById(id);
      if (llPhonenum == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_sex;
      LinearLayout llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_sign;
      LinearLayout llSign = rootView.findViewById(id);
      if (llSign == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ll_unsubscribe_account;
      LinearLayout llUnsubscribeAccount = rootView.findViewById(id);
      if (llUnsubscribeAccount == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_birth;
      TextView tvBirth = rootView.findViewById(id);
      if (tvBirth == null) {
        break missingId;
      }

      // Like ll_phonenum, tv_headicon is taken from this module's R rather than com.micknow.edu.R.
      id = R.id.tv_headicon;
      TextView tvHeadicon = rootView.findViewById(id);
      if (tvHeadicon == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_phonenum;
      TextView tvPhonenum = rootView.findViewById(id);
      if (tvPhonenum == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityMyinfoBinding((ConstraintLayout) rootView, imgHeadicon, llAddress, llBirth,
          llHeadicon, llNickname, llPhonenum, llSex, llSign, llUnsubscribeAccount, tvAddress,
          tvBirth, tvHeadicon, tvNickname, tvPhonenum, tvSex, tvSign);
    }
    // id still holds the failed lookup's id. For example, if ll_sex is absent, the six lookups
    // before it succeeded, ll_sex's name is reported, and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message carries the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
