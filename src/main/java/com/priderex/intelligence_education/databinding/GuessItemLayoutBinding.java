/*
 * Binds the guess-item row layout, rooted in a LinearLayout, to typed fields for a round head icon
 * and six text views. inflate builds the row and passes the root to bind. bind checks each child
 * by ID in field order and, at the first one not found, throws with its resource name. The llBg
 * field is the root itself, so it is never looked up and never reported missing.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.views.CircleImageView;
import com.priderex.intelligence_education.R;

public final class GuessItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgHeadicon;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView txtGuessNum;

  @NonNull
  public final TextView txtGuessNumHint;

  @NonNull
  public final TextView txtGuessWinRate;

  @NonNull
  public final TextView txtGuessWinRateHint;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRecord;

  /**
   * Only bind calls this, and only once every view has been found, which is what makes the NonNull
   * marks on the fields hold.
   */
  private GuessItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgHeadicon, @NonNull LinearLayout llBg,
      @NonNull TextView txtGuessNum, @NonNull TextView txtGuessNumHint,
      @NonNull TextView txtGuessWinRate, @NonNull TextView txtGuessWinRateHint,
      @NonNull TextView txtName, @NonNull TextView txtRecord) {
    this.rootView = rootView;
    this.imgHeadicon = imgHeadicon;
    this.llBg = llBg;
    this.txtGuessNum = txtGuessNum;
    this.txtGuessNumHint = txtGuessNumHint;
    this.txtGuessWinRate = txtGuessWinRate;
    this.txtGuessWinRateHint = txtGuessWinRateHint;
    this.txtName = txtName;
    this.txtRecord = txtRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuessItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater does not attach; the branch below adds
    // the view when asked.
    View root = inflater.inflate(R.layout.guess_item_layout, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuessItemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its ID set.
    int id;
    missingId: {
      // Unlike the other IDs here, this one is read from the R class of a different package, so
      // the layout must carry the ID that class defines.
      id = com.micknow.edu.R.id.img_headicon;
      CircleImageView imgHeadicon = rootView.findViewById(id);
      if (imgHeadicon == null) {
        break missingId;
      }

      // The background field and the root are one object; a root that is not a LinearLayout fails
      // this cast with ClassCastException rather than the missing-view error.
      LinearLayout llBg = (LinearLayout) rootView;

      id = R.id.txt_guess_num;
      TextView txtGuessNum = rootView.findViewById(id);
      if (txtGuessNum == null) {
        break missingId;
      }

      id = R.id.txt_guess_num_hint;
      TextView txtGuessNumHint = rootView.findViewById(id);
      if (txtGuessNumHint == null) {
        break missingId;
      }

      id = R.id.txt_guess_win_rate;
      TextView txtGuessWinRate = rootView.findViewById(id);
      if (txtGuessWinRate == null) {
        break missingId;
      }

      // Order matters for reporting: if both hint views are absent, the error names
      // txt_guess_num_hint, because that check runs first.
      id = R.id.txt_guess_win_rate_hint;
      TextView txtGuessWinRateHint = rootView.findViewById(id);
      if (txtGuessWinRateHint == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // Checked last, so a missing txt_record is reported only when every earlier view was found.
      id = R.id.txt_record;
      TextView txtRecord = rootView.findViewById(id);
      if (txtRecord == null) {
        break missingId;
      }

      return new GuessItemLayoutBinding((LinearLayout) rootView, imgHeadicon, llBg, txtGuessNum,
          txtGuessNumHint, txtGuessWinRate, txtGuessWinRateHint, txtName, txtRecord);
    }
    // The ID kept from the last assignment before the break picks the message; for example, a
    // missing txt_guess_win_rate yields "Missing required view with ID: " followed by that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
