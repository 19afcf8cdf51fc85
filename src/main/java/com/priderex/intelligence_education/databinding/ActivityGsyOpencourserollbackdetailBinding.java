/*
 * Holds typed references to the views of the activity_gsy_opencourserollbackdetail layout, so
 * callers use fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind finds seven required children by id in a fixed order, wraps the
 * included comment layout in its own binding, and constructs the object only when every lookup
 * succeeds. A missing view ends binding with a NullPointerException naming its resource, so a
 * layout edit that drops or renames an id fails here and not later. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priderex.common.baseview.views.BoxOutView;
import com.priderex.common.baseview.views.MediaCodecVideo;
import com.priderex.common.databinding.LayoutCommentBinding;
import com.priderex.intelligence_education.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGsyOpencourserollbackdetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoxOutView boxOut;

  @NonNull
  public final ConstraintLayout ctlComment;

  @NonNull
  public final MediaCodecVideo gsyVideoPlayer;

  /**
   * Holds the nested binding of the included layout, not the include's root View, so its children
   * are reached through this object.
   */
  @NonNull
  public final LayoutCommentBinding incComment;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final ViewPager vpWorks;

  private ActivityGsyOpencourserollbackdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoxOutView boxOut, @NonNull ConstraintLayout ctlComment,
      @NonNull MediaCodecVideo gsyVideoPlayer, @NonNull LayoutCommentBinding incComment,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvSpace,
      @NonNull ViewPager vpWorks) {
    this.rootView = rootView;
    this.boxOut = boxOut;
    this.ctlComment = ctlComment;
    this.gsyVideoPlayer = gsyVideoPlayer;
    this.incComment = incComment;
    this.magicIndicator = magicIndicator;
    this.tvSpace = tvSpace;
    this.vpWorks = vpWorks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGsyOpencourserollbackdetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGsyOpencourserollbackdetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the returned View is the layout root that bind needs; attaching is done separately
    // below, and a true attachToParent with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_gsy_opencourserollbackdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGsyOpencourserollbackdetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.box_out;
      BoxOutView boxOut = rootView.findViewById(id);
      if (boxOut == null) {
        break missingId;
      }

      id = R.id.ctl_comment;
      ConstraintLayout ctlComment = rootView.findViewById(id);
      if (ctlComment == null) {
        break missingId;
      }

      id = R.id.gsy_video_player;
      MediaCodecVideo gsyVideoPlayer = rootView.findViewById(id);
      if (gsyVideoPlayer == null) {
        break missingId;
      }

      id = R.id.inc_comment;
      View incComment = rootView.findViewById(id);
      if (incComment == null) {
        break missingId;
      }
      // The include is wrapped as soon as its view is found, before the remaining lookups run.
      LayoutCommentBinding binding_incComment = LayoutCommentBinding.bind(incComment);

      id = com.micknow.edu.R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = com.solvoto.book.R.id.tv_space;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.vp_works;
      ViewPager vpWorks = rootView.findViewById(id);
      if (vpWorks == null) {
        break missingId;
      }

      return new ActivityGsyOpencourserollbackdetailBinding((ConstraintLayout) rootView, boxOut,
          ctlComment, gsyVideoPlayer, binding_incComment, magicIndicator, tvSpace, vpWorks);
    }
    // Reached only through a break, with id holding the first id that was not found; if vp_works
    // alone is absent, the message ends with a resource name such as ...:id/vp_works.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
