/*
 * Binds the activity_opencourserollbackdetail layout: a video view, a BoxOutView, a comment
 * container, an included comment layout, a MagicIndicator, a TextView and a ViewPager. inflate
 * produces the root and passes it to bind, which looks up each view in order and aborts on the
 * first absent id, naming it. The included layout is found as a plain View and wrapped by
 * LayoutCommentBinding.bind, so that nested binding is created before this one exists. Ids come
 * from three R classes: this module's, com.micknow.edu.R and com.solvoto.book.R.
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

import com.priderex.common.baseview.views.AdvencedVideoView;
import com.priderex.common.baseview.views.BoxOutView;
import com.priderex.common.databinding.LayoutCommentBinding;
import com.priderex.intelligence_education.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOpencourserollbackdetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdvencedVideoView avvvMain;

  @NonNull
  public final BoxOutView boxOut;

  @NonNull
  public final ConstraintLayout ctlComment;

  /**
   * A nested binding rather than a View, built from the view carrying inc_comment.
   */
  @NonNull
  public final LayoutCommentBinding incComment;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final ViewPager vpWorks;

  /**
   * Private, so every instance passes through the checks in bind.
   */
  private ActivityOpencourserollbackdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdvencedVideoView avvvMain, @NonNull BoxOutView boxOut,
      @NonNull ConstraintLayout ctlComment, @NonNull LayoutCommentBinding incComment,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvSpace,
      @NonNull ViewPager vpWorks) {
    this.rootView = rootView;
    this.avvvMain = avvvMain;
    this.boxOut = boxOut;
    this.ctlComment = ctlComment;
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
  public static ActivityOpencourserollbackdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpencourserollbackdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the result is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_opencourserollbackdetail, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpencourserollbackdetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps to the throw below, with id naming the view that was missing.
    missingId: {
      id = R.id.avvv_main;
      AdvencedVideoView avvvMain = rootView.findViewById(id);
      if (avvvMain == null) {
        break missingId;
      }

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

      id = R.id.inc_comment;
      View incComment = rootView.findViewById(id);
      if (incComment == null) {
        break missingId;
      }
      // Any exception LayoutCommentBinding.bind throws propagates out directly, not through the
      // missingId path below.
      LayoutCommentBinding binding_incComment = LayoutCommentBinding.bind(incComment);

      // Taken from com.micknow.edu.R; tv_space below is taken from com.solvoto.book.R.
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityOpencourserollbackdetailBinding((ConstraintLayout) rootView, avvvMain,
          boxOut, ctlComment, binding_incComment, magicIndicator, tvSpace, vpWorks);
    }
    // Resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
