package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class SuggestionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Private: instances come only from bind, after every required view was found.
   */
  private SuggestionItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate suggestion item layout binding.
   *
   * @param inflater the inflater
   * @return the suggestion item layout binding
   */
  @NonNull
  public static SuggestionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate suggestion item layout binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the suggestion item layout binding
   */
  @NonNull
  public static SuggestionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; the parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.suggestion_item_layout, parent, false);
    if (attachToParent) {
      // NullPointerException when attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind suggestion item layout binding.
   *
   * @param rootView the root view
   * @return the suggestion item layout binding
   */
  @NonNull
  public static SuggestionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips to the throw with id still set to the missing view's id.
    missingId: {
      id = R.id.radio_button;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new SuggestionItemLayoutBinding((ConstraintLayout) rootView, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
