/*
 * Binds a layout that holds a PictureVertifyView, a TextSeekbar, a refresh ImageView and two
 * LinearLayouts, each paired with a TextView. bind finds all seven children by id and stops at the
 * first absent one; the private constructor stores them in public final fields. inflate creates
 * the layout and then calls bind, and getRoot returns the outer LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.captcha.PictureVertifyView;
import com.priderex.intelligence_education.captcha.TextSeekbar;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accessFailed;

  @NonNull
  public final TextView accessFailedText;

  @NonNull
  public final LinearLayout accessRight;

  @NonNull
  public final TextView accessText;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final TextSeekbar seekbar;

  @NonNull
  public final PictureVertifyView vertifyView;

  private ContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accessFailed,
      @NonNull TextView accessFailedText, @NonNull LinearLayout accessRight,
      @NonNull TextView accessText, @NonNull ImageView refresh, @NonNull TextSeekbar seekbar,
      @NonNull PictureVertifyView vertifyView) {
    this.rootView = rootView;
    this.accessFailed = accessFailed;
    this.accessFailedText = accessFailedText;
    this.accessRight = accessRight;
    this.accessText = accessText;
    this.refresh = refresh;
    this.seekbar = seekbar;
    this.vertifyView = vertifyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    View root = inflater.inflate(R.layout.container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.accessFailed;
      LinearLayout accessFailed = rootView.findViewById(id);
      if (accessFailed == null) {
        break missingId;
      }

      id = R.id.accessFailedText;
      TextView accessFailedText = rootView.findViewById(id);
      if (accessFailedText == null) {
        break missingId;
      }

      id = R.id.accessRight;
      LinearLayout accessRight = rootView.findViewById(id);
      if (accessRight == null) {
        break missingId;
      }

      id = R.id.accessText;
      TextView accessText = rootView.findViewById(id);
      if (accessText == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // findViewById's result is cast to the field type on assignment. If the layout uses a
      // different class for seekbar or vertifyView, bind throws ClassCastException rather than the
      // NullPointerException below.
      TextSeekbar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.vertifyView;
      PictureVertifyView vertifyView = rootView.findViewById(id);
      if (vertifyView == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded, so every field of the new object is
      // non-null.
      return new ContainerBinding((LinearLayout) rootView, accessFailed, accessFailedText,
          accessRight, accessText, refresh, seekbar, vertifyView);
    }
    // Only reached through a break, when id holds the id of the absent view. For example, it is
    // R.id.refresh when the four views before it exist but refresh does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
