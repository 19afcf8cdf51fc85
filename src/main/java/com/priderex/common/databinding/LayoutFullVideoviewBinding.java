/*
 * Gives typed access to the views of layout_full_videoview, whose root is a VideoViewTouchHelper.
 * inflate builds the tree and passes its root to bind. bind requires every child view to exist,
 * reuses the root as flTop, and only then builds the binding. Callers drive the playback screen
 * through the final public fields. A layout lacking any required id fails in bind rather than when
 * the view is first used.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;
import com.priderex.common.Utils.VideoViewTouchHelper;
import com.priderex.common.baseview.views.MyVideoView;

public final class LayoutFullVideoviewBinding implements ViewBinding {
  @NonNull
  private final VideoViewTouchHelper rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flReplay;

  @NonNull
  public final VideoViewTouchHelper flTop;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPlaystatus;

  @NonNull
  public final ImageView imgSeal;

  @NonNull
  public final LinearLayout llControBottom;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final TextView tvCurrenttime;

  @NonNull
  public final TextView tvTotaltime;

  @NonNull
  public final SeekBar vvProgress;

  @NonNull
  public final MyVideoView vvWorks;

  private LayoutFullVideoviewBinding(@NonNull VideoViewTouchHelper rootView,
      @NonNull FrameLayout flLoading, @NonNull FrameLayout flReplay,
      @NonNull VideoViewTouchHelper flTop, @NonNull ImageView imgPlay,
      @NonNull ImageView imgPlaystatus, @NonNull ImageView imgSeal,
      @NonNull LinearLayout llControBottom, @NonNull LinearLayout llReplay,
      @NonNull TextView tvCurrenttime, @NonNull TextView tvTotaltime, @NonNull SeekBar vvProgress,
      @NonNull MyVideoView vvWorks) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.flReplay = flReplay;
    this.flTop = flTop;
    this.imgPlay = imgPlay;
    this.imgPlaystatus = imgPlaystatus;
    this.imgSeal = imgSeal;
    this.llControBottom = llControBottom;
    this.llReplay = llReplay;
    this.tvCurrenttime = tvCurrenttime;
    this.tvTotaltime = tvTotaltime;
    this.vvProgress = vvProgress;
    this.vvWorks = vvWorks;
  }

  @Override
  @NonNull
  public VideoViewTouchHelper getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation, and addView attaches the view
    // afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_full_videoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullVideoviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view and
    // later lookups are skipped. For example, if every view through tv_totaltime is found but
    // vv_progress is absent, id holds R.id.vv_progress and the exception message ends with its
    // resource name.
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.fl_replay;
      FrameLayout flReplay = rootView.findViewById(id);
      if (flReplay == null) {
        break missingId;
      }

      // flTop is the root itself, not a child lookup. This cast throws ClassCastException when the
      // root is not a VideoViewTouchHelper, after the two frame lookups have already passed.
      VideoViewTouchHelper flTop = (VideoViewTouchHelper) rootView;

      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.img_playstatus;
      ImageView imgPlaystatus = rootView.findViewById(id);
      if (imgPlaystatus == null) {
        break missingId;
      }

      id = R.id.img_seal;
      ImageView imgSeal = rootView.findViewById(id);
      if (imgSeal == null) {
        break missingId;
      }

      id = R.id.ll_contro_bottom;
      LinearLayout llControBottom = rootView.findViewById(id);
      if (llControBottom == null) {
        break missingId;
      }

      id = R.id.ll_replay;
      LinearLayout llReplay = rootView.findViewById(id);
      if (llReplay == null) {
        break missingId;
      }

      id = R.id.tv_currenttime;
      TextView tvCurrenttime = rootView.findViewById(id);
      if (tvCurrenttime == null) {
        break missingId;
      }

      id = R.id.tv_totaltime;
      TextView tvTotaltime = rootView.findViewById(id);
      if (tvTotaltime == null) {
        break missingId;
      }

      id = R.id.vv_progress;
      SeekBar vvProgress = rootView.findViewById(id);
      if (vvProgress == null) {
        break missingId;
      }

      id = R.id.vv_works;
      // findViewById infers its type from the assignment, so a view with this id but another class
      // throws ClassCastException instead of reaching the missing-view error.
      MyVideoView vvWorks = rootView.findViewById(id);
      if (vvWorks == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as flTop, so getRoot() and flTop return one
      // object.
      return new LayoutFullVideoviewBinding((VideoViewTouchHelper) rootView, flLoading, flReplay,
          (VideoViewTouchHelper) rootView, imgPlay, imgPlaystatus, imgSeal, llControBottom,
          llReplay, tvCurrenttime, tvTotaltime, vvProgress, vvWorks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
