/*
 * Binds the activity_privacy_setting tree, whose root is a LinearLayout, to a RelativeLayout, a
 * nested LinearLayout and a SwitchCompat. Callers inflate through either overload or hand an
 * inflated tree to bind. bind looks up ll_individuation_ad, ll_privacy and switch_individuation_ad
 * in that order. It returns an instance only when all three exist, and otherwise throws
 * NullPointerException naming the first ID that is absent.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The name starts with ll, but the type is RelativeLayout, so the view with ID
   * ll_individuation_ad must be a RelativeLayout or a subclass or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llIndividuationAd;

  @NonNull
  public final LinearLayout llPrivacy;

  /**
   * Declared as the AppCompat SwitchCompat, so a plain framework Switch under this ID fails the
   * assignment in bind.
   */
  @NonNull
  public final SwitchCompat switchIndividuationAd;

  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout llIndividuationAd, @NonNull LinearLayout llPrivacy,
      @NonNull SwitchCompat switchIndividuationAd) {
    this.rootView = rootView;
    this.llIndividuationAd = llIndividuationAd;
    this.llPrivacy = llPrivacy;
    this.switchIndividuationAd = switchIndividuationAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the new LinearLayout root instead of parent, which bind
    // needs for its search and its cast.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so when a lookup returns null and breaks out, id still names
    // that view. For example, a missing ll_privacy skips the switch lookup and reports ll_privacy.
    missingId: {
      id = R.id.ll_individuation_ad;
      RelativeLayout llIndividuationAd = rootView.findViewById(id);
      if (llIndividuationAd == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.switch_individuation_ad;
      SwitchCompat switchIndividuationAd = rootView.findViewById(id);
      if (switchIndividuationAd == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout last means a wrong root type surfaces as
      // ClassCastException, and only after every child view was found.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, llIndividuationAd,
          llPrivacy, switchIndividuationAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
