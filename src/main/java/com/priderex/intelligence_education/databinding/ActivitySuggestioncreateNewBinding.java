/*
 * Binds the activity_suggestioncreate_new layout. inflate builds the view tree and passes its root
 * to bind, which fetches seventeen child views by id and stores each in a public final field. The
 * lookups happen once, and afterwards the object is immutable. bind throws on the first absent
 * view instead of building a partial object, so every field of an instance is non-null. The root
 * is reached through getRoot.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.RadioGroupEx;

/**
 * The constructor is private, so instances come only from bind or from the inflate methods that
 * call it.
 */
public final class ActivitySuggestioncreateNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final ConstraintLayout ctlBottom;

  @NonNull
  public final EditText etContact;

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

  /**
   * Typed as RadioGroupEx, so the view with this id in the layout must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadioGroupEx rgpSuggestion;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvDescrip;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSpace1;

  @NonNull
  public final TextView tvSpace3;

  @NonNull
  public final TextView tvSpace4;

  @NonNull
  public final TextView tvTimebankCaptain;

  /**
   * Stores references only; bind has already confirmed every argument is non-null.
   */
  private ActivitySuggestioncreateNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommit, @NonNull ConstraintLayout ctlBottom, @NonNull EditText etContact,
      @NonNull EditText etIntro, @NonNull ImageView imgAuthAdd, @NonNull ImageView imgAuthFirst,
      @NonNull ImageView imgAuthForth, @NonNull ImageView imgAuthSecond,
      @NonNull ImageView imgAuthThird, @NonNull RadioGroupEx rgpSuggestion,
      @NonNull TextView tvAnchor, @NonNull TextView tvDescrip, @NonNull TextView tvLine,
      @NonNull TextView tvSpace1, @NonNull TextView tvSpace3, @NonNull TextView tvSpace4,
      @NonNull TextView tvTimebankCaptain) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.ctlBottom = ctlBottom;
    this.etContact = etContact;
    this.etIntro = etIntro;
    this.imgAuthAdd = imgAuthAdd;
    this.imgAuthFirst = imgAuthFirst;
    this.imgAuthForth = imgAuthForth;
    this.imgAuthSecond = imgAuthSecond;
    this.imgAuthThird = imgAuthThird;
    this.rgpSuggestion = rgpSuggestion;
    this.tvAnchor = tvAnchor;
    this.tvDescrip = tvDescrip;
    this.tvLine = tvLine;
    this.tvSpace1 = tvSpace1;
    this.tvSpace3 = tvSpace3;
    this.tvSpace4 = tvSpace4;
    this.tvTimebankCaptain = tvTimebankCaptain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestioncreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestioncreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_suggestioncreate_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent in that case throws.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child still throws after the
    // root is added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestioncreateNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids come from two R classes. A constant from the other package finds the view only if its
      // value matches the id used when the layout was inflated.
      id = com.micknow.edu.R.id.btn_commit;
      // findViewById searches the whole subtree under rootView, not only its direct children.
      Button btnCommit = rootView.findViewById(id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ctl_bottom;
      ConstraintLayout ctlBottom = rootView.findViewById(id);
      if (ctlBottom == null) {
        break missingId;
      }

      id = com.micknow.edu.R.id.et_contact;
      EditText etContact = rootView.findViewById(id);
      if (etContact == null) {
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

      id = R.id.rgp_suggestion;
      // As with every lookup, only the first absent id in this order reaches the error message;
      // for example, a missing rgp_suggestion hides a later missing tv_anchor.
      RadioGroupEx rgpSuggestion = rootView.findViewById(id);
      if (rgpSuggestion == null) {
        break missingId;
      }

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

      id = R.id.tv_space1;
      TextView tvSpace1 = rootView.findViewById(id);
      if (tvSpace1 == null) {
        break missingId;
      }

      id = R.id.tv_space3;
      TextView tvSpace3 = rootView.findViewById(id);
      if (tvSpace3 == null) {
        break missingId;
      }

      id = R.id.tv_space4;
      TextView tvSpace4 = rootView.findViewById(id);
      if (tvSpace4 == null) {
        break missingId;
      }

      id = R.id.tv_timebank_captain;
      TextView tvTimebankCaptain = rootView.findViewById(id);
      if (tvTimebankCaptain == null) {
        break missingId;
      }

      // The root cast runs only after all seventeen lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivitySuggestioncreateNewBinding((ConstraintLayout) rootView, btnCommit,
          ctlBottom, etContact, etIntro, imgAuthAdd, imgAuthFirst, imgAuthForth, imgAuthSecond,
          imgAuthThird, rgpSuggestion, tvAnchor, tvDescrip, tvLine, tvSpace1, tvSpace3, tvSpace4,
          tvTimebankCaptain);
    }
    // The id from the step that broke out is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers never receive a
    // binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
