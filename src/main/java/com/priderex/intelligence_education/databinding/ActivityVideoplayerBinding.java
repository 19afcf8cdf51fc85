/*
 * Binds the activity_videoplayer layout, a ConstraintLayout root holding one VideoView. inflate
 * builds the tree and passes it to bind, which finds the VideoView by id, casts the root and
 * returns the binding, or throws when the VideoView is absent.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ActivityVideoplayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; bind fails unless the view with this id is a VideoView.
   */
  @NonNull
  public final VideoView vvVideo;

  private ActivityVideoplayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoView vvVideo) {
    this.rootView = rootView;
    this.vvVideo = vvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, which bind expects.
    View root = inflater.inflate(R.layout.activity_videoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoplayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // vv_video comes from another package's R class; findViewById matches on its integer value.
      id = com.micknow.edu.R.id.vv_video;
      VideoView vvVideo = rootView.findViewById(id);
      if (vvVideo == null) {
        break missingId;
      }

      return new ActivityVideoplayerBinding((ConstraintLayout) rootView, vvVideo);
    }
    // id still holds vv_video here, the only id that can fail, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
