/*
 * Holds direct references to the views of the activity_identityvolunteerauthdetail layout, so
 * callers can reach them without their own lookups. Callers either use one of the inflate methods
 * or call bind on a view they already have. Both inflate methods build the view tree and hand its
 * root to bind. bind looks up every listed ID under that root in a fixed order and builds an
 * instance only after each lookup has returned a view, so every public field is non-null
 * afterwards. If any lookup fails, it throws a NullPointerException naming the first ID not found,
 * instead of returning a partial binding.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ActivityIdentityvolunteerauthdetailBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind casts the view it was given to ConstraintLayout, so a root
   * of another type fails with a ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton cbTimebankCaptainIs;

  @NonNull
  public final RadioButton cbTimebankCaptainNo;

  @NonNull
  public final ConstraintLayout ctlTouzi;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final ImageView imgAuthAdd;

  @NonNull
  public final ImageView imgAuthFirst;

  @NonNull
  public final ImageView imgAuthForth;

  @NonNull
  public final ImageView imgAuthSecond;

  @NonNull
  public final ImageView imgAuthThird;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvDescrip;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSpace2;

  @NonNull
  public final TextView tvSpace3;

  @NonNull
  public final TextView tvTimebankCaptain;

  @NonNull
  public final TextView tvTimebankCaptainIsLabel;

  @NonNull
  public final TextView tvTimebankCaptainNoLable;

  /**
   * Despite the tv prefix, this field and the other three Touzi fields are RadioButtons. Each is
   * followed by a TextView field ending in Label, which bind looks up separately.
   */
  @NonNull
  public final RadioButton tvTimebankCaptainTouzi1;

  @NonNull
  public final TextView tvTimebankCaptainTouzi1Label;

  @NonNull
  public final RadioButton tvTimebankCaptainTouzi2;

  @NonNull
  public final TextView tvTimebankCaptainTouzi2Label;

  @NonNull
  public final RadioButton tvTimebankCaptainTouzi3;

  @NonNull
  public final TextView tvTimebankCaptainTouzi3Label;

  @NonNull
  public final RadioButton tvTimebankCaptainTouzi4;

  @NonNull
  public final TextView tvTimebankCaptainTouzi4Label;

  @NonNull
  public final TextView tvTimebankLz;

  /**
   * tvTimebankLzIs and tvTimebankLzNo are also RadioButtons, unlike tvTimebankLz just above, which
   * is a TextView.
   */
  @NonNull
  public final RadioButton tvTimebankLzIs;

  @NonNull
  public final TextView tvTimebankLzIsLabel;

  @NonNull
  public final RadioButton tvTimebankLzNo;

  @NonNull
  public final TextView tvTimebankLzNoLable;

  /**
   * Private, so only bind can create an instance, and it does so only after every lookup has
   * succeeded. The constructor just stores the views and checks nothing itself.
   */
  private ActivityIdentityvolunteerauthdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton cbTimebankCaptainIs, @NonNull RadioButton cbTimebankCaptainNo,
      @NonNull ConstraintLayout ctlTouzi, @NonNull EditText etIntro, @NonNull ImageView imgAuthAdd,
      @NonNull ImageView imgAuthFirst, @NonNull ImageView imgAuthForth,
      @NonNull ImageView imgAuthSecond, @NonNull ImageView imgAuthThird,
      @NonNull TextView tvAnchor, @NonNull TextView tvDescrip, @NonNull TextView tvLine,
      @NonNull TextView tvSpace2, @NonNull TextView tvSpace3, @NonNull TextView tvTimebankCaptain,
      @NonNull TextView tvTimebankCaptainIsLabel, @NonNull TextView tvTimebankCaptainNoLable,
      @NonNull RadioButton tvTimebankCaptainTouzi1,
      @NonNull TextView tvTimebankCaptainTouzi1Label,
      @NonNull RadioButton tvTimebankCaptainTouzi2,
      @NonNull TextView tvTimebankCaptainTouzi2Label,
      @NonNull RadioButton tvTimebankCaptainTouzi3,
      @NonNull TextView tvTimebankCaptainTouzi3Label,
      @NonNull RadioButton tvTimebankCaptainTouzi4,
      @NonNull TextView tvTimebankCaptainTouzi4Label, @NonNull TextView tvTimebankLz,
      @NonNull RadioButton tvTimebankLzIs, @NonNull TextView tvTimebankLzIsLabel,
      @NonNull RadioButton tvTimebankLzNo, @NonNull TextView tvTimebankLzNoLable) {
    this.rootView = rootView;
    this.cbTimebankCaptainIs = cbTimebankCaptainIs;
    this.cbTimebankCaptainNo = cbTimebankCaptainNo;
    this.ctlTouzi = ctlTouzi;
    this.etIntro = etIntro;
    this.imgAuthAdd = imgAuthAdd;
    this.imgAuthFirst = imgAuthFirst;
    this.imgAuthForth = imgAuthForth;
    this.imgAuthSecond = imgAuthSecond;
    this.imgAuthThird = imgAuthThird;
    this.tvAnchor = tvAnchor;
    this.tvDescrip = tvDescrip;
    this.tvLine = tvLine;
    this.tvSpace2 = tvSpace2;
    this.tvSpace3 = tvSpace3;
    this.tvTimebankCaptain = tvTimebankCaptain;
    this.tvTimebankCaptainIsLabel = tvTimebankCaptainIsLabel;
    this.tvTimebankCaptainNoLable = tvTimebankCaptainNoLable;
    this.tvTimebankCaptainTouzi1 = tvTimebankCaptainTouzi1;
    this.tvTimebankCaptainTouzi1Label = tvTimebankCaptainTouzi1Label;
    this.tvTimebankCaptainTouzi2 = tvTimebankCaptainTouzi2;
    this.tvTimebankCaptainTouzi2Label = tvTimebankCaptainTouzi2Label;
    this.tvTimebankCaptainTouzi3 = tvTimebankCaptainTouzi3;
    this.tvTimebankCaptainTouzi3Label = tvTimebankCaptainTouzi3Label;
    this.tvTimebankCaptainTouzi4 = tvTimebankCaptainTouzi4;
    this.tvTimebankCaptainTouzi4Label = tvTimebankCaptainTouzi4Label;
    this.tvTimebankLz = tvTimebankLz;
    this.tvTimebankLzIs = tvTimebankLzIs;
    this.tvTimebankLzIsLabel = tvTimebankLzIsLabel;
    this.tvTimebankLzNo = tvTimebankLzNo;
    this.tvTimebankLzNoLable = tvTimebankLzNoLable;
  }

  /**
   * Returns the view that was passed to bind, typed as the ConstraintLayout it was cast to there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityvolunteerauthdetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching. The layout's root layout parameters are therefore not
    // resolved against any container, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityvolunteerauthdetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // layout parameters for the root, and attaching is done below by hand, so bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_identityvolunteerauthdetail, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout and binds its descendants. findViewById also
   * matches the root itself, so each ID is searched across the whole subtree.
   */
  @NonNull
  public static ActivityIdentityvolunteerauthdetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // The labeled block acts as a single error exit. Each step stores its ID in id before
    // searching, so after a break id still holds the ID that was not found. For example, if both
    // img_auth_first and tv_line were absent, the img_auth_first check runs first and breaks out,
    // and the exception names img_auth_first; tv_line is never searched.
    missingId: {
      // The first nine IDs, and every RadioButton ID further down, are read from
      // com.micknow.edu.R; the remaining IDs come from this package's R. A lookup succeeds only if
      // the inflated layout carries the ID value from that exact class.
      id = com.micknow.edu.R.id.cb_timebank_captain_is;
      // findViewById is generic, so its result is cast to RadioButton on assignment. A view of
      // another type under this ID would throw a ClassCastException here rather than break out.
      RadioButton cbTimebankCaptainIs = rootView.findViewById(id);
      if (cbTimebankCaptainIs == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.cb_timebank_captain_no;
      RadioButton cbTimebankCaptainNo = rootView.findViewById(id);
      if (cbTimebankCaptainNo == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.ctl_touzi;
      ConstraintLayout ctlTouzi = rootView.findViewById(id);
      if (ctlTouzi == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.et_intro;
      EditText etIntro = rootView.findViewById(id);
      if (etIntro == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_auth_add;
      ImageView imgAuthAdd = rootView.findViewById(id);
      if (imgAuthAdd == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_auth_first;
      ImageView imgAuthFirst = rootView.findViewById(id);
      if (imgAuthFirst == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_auth_forth;
      ImageView imgAuthForth = rootView.findViewById(id);
      if (imgAuthForth == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_auth_second;
      ImageView imgAuthSecond = rootView.findViewById(id);
      if (imgAuthSecond == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.img_auth_third;
      ImageView imgAuthThird = rootView.findViewById(id);
      if (imgAuthThird == null) {
        break missingId;
      }

      // From here on, the TextView IDs switch to this package's R.
      id = R.id.tv_anchor;
      TextView tvAnchor = rootView.findViewById(id);
      if (tvAnchor == null) {
        break missingId;
      }

      id = R.id.tv_descrip;
      TextView tvDescrip = rootView.findViewById(id);
      if (tvDescrip == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_space2;
      TextView tvSpace2 = rootView.findViewById(id);
      if (tvSpace2 == null) {
        break missingId;
      }

      id = R.id.tv_space3;
      TextView tvSpace3 = rootView.findViewById(id);
      if (tvSpace3 == null) {
        break missingId;
      }

      id = R.id.tv_timebank_captain;
      TextView tvTimebankCaptain = rootView.findViewById(id);
      if (tvTimebankCaptain == null) {
        break missingId;
      }

      id = R.id.tv_timebank_captain_is_label;
      TextView tvTimebankCaptainIsLabel = rootView.findViewById(id);
      if (tvTimebankCaptainIsLabel == null) {
        break missingId;
      }

      id = R.id.tv_timebank_captain_no_lable;
      TextView tvTimebankCaptainNoLable = rootView.findViewById(id);
      if (tvTimebankCaptainNoLable == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_timebank_captain_touzi1;
      RadioButton tvTimebankCaptainTouzi1 = rootView.findViewById(id);
      if (tvTimebankCaptainTouzi1 == null) {
        break missingId;
      }

      id = R.id.tv_timebank_captain_touzi1_label;
      TextView tvTimebankCaptainTouzi1Label = rootView.findViewById(id);
      if (tvTimebankCaptainTouzi1Label == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_timebank_captain_touzi2;
      RadioButton tvTimebankCaptainTouzi2 = rootView.findViewById(id);
      if (tvTimebankCaptainTouzi2 == null) {
        break missingId;
      }

      id = R.id.tv_timebank_captain_touzi2_label;
      TextView tvTimebankCaptainTouzi2Label = rootView.findViewById(id);
      if (tvTimebankCaptainTouzi2Label == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_timebank_captain_touzi3;
      RadioButton tvTimebankCaptainTouzi3 = rootView.findViewById(id);
      if (tvTimebankCaptainTouzi3 == null) {
        break missingId;
      }

      id = R.id.tv_timebank_captain_touzi3_label;
      TextView tvTimebankCaptainTouzi3Label = rootView.findViewById(id);
      if (tvTimebankCaptainTouzi3Label == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_timebank_captain_touzi4;
      RadioButton tvTimebankCaptainTouzi4 = rootView.findViewById(id);
      if (tvTimebankCaptainTouzi4 == null) {
        break missingId;
      }

      id = R.id.tv_timebank_captain_touzi4_label;
      TextView tvTimebankCaptainTouzi4Label = rootView.findViewById(id);
      if (tvTimebankCaptainTouzi4Label == null) {
        break missingId;
      }

      id = R.id.tv_timebank_lz;
      TextView tvTimebankLz = rootView.findViewById(id);
      if (tvTimebankLz == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_timebank_lz_is;
      RadioButton tvTimebankLzIs = rootView.findViewById(id);
      if (tvTimebankLzIs == null) {
        break missingId;
      }

      id = R.id.tv_timebank_lz_is_label;
      TextView tvTimebankLzIsLabel = rootView.findViewById(id);
      if (tvTimebankLzIsLabel == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.tv_timebank_lz_no;
      RadioButton tvTimebankLzNo = rootView.findViewById(id);
      if (tvTimebankLzNo == null) {
        break missingId;
      }

      id = R.id.tv_timebank_lz_no_lable;
      TextView tvTimebankLzNoLable = rootView.findViewById(id);
      if (tvTimebankLzNoLable == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned views. The root is cast here, so a root
      // that is not a ConstraintLayout throws a ClassCastException only at this point, after every
      // search has run.
      return new ActivityIdentityvolunteerauthdetailBinding((ConstraintLayout) rootView,
          cbTimebankCaptainIs, cbTimebankCaptainNo, ctlTouzi, etIntro, imgAuthAdd, imgAuthFirst,
          imgAuthForth, imgAuthSecond, imgAuthThird, tvAnchor, tvDescrip, tvLine, tvSpace2, tvSpace3,
          tvTimebankCaptain, tvTimebankCaptainIsLabel, tvTimebankCaptainNoLable,
          tvTimebankCaptainTouzi1, tvTimebankCaptainTouzi1Label, tvTimebankCaptainTouzi2,
          tvTimebankCaptainTouzi2Label, tvTimebankCaptainTouzi3, tvTimebankCaptainTouzi3Label,
          tvTimebankCaptainTouzi4, tvTimebankCaptainTouzi4Label, tvTimebankLz, tvTimebankLzIs,
          tvTimebankLzIsLabel, tvTimebankLzNo, tvTimebankLzNoLable);
    }
    // Turns the numeric ID into its full resource name for the message. If the ID is unknown to
    // these resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at once means callers never get a binding with a null field. The message ends with
    // the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
