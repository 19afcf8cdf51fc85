/*
 * Keeps typed references to the views of the layout_videoview layout, so callers can reach each
 * control without looking it up again. inflate builds the view tree and passes its root to bind,
 * and bind can also be called on a tree that is already inflated. bind looks up every child by id
 * in a fixed order and throws on the first one that is absent, so a finished binding has every
 * field set. The root must be a VideoViewTouchHelper, and flTop is that same root object.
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

/**
 * Every field is final and is set once by the private constructor, which only bind calls, so a
 * binding never changes after it is built.
 */
public final class LayoutVideoviewBinding implements ViewBinding {
  @NonNull
  private final VideoViewTouchHelper rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flReplay;

  /**
   * Not looked up by id: bind takes the root view itself for this field, so flTop and getRoot()
   * return the same object.
   */
  @NonNull
  public final VideoViewTouchHelper flTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgOrientation;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPlaystatus;

  @NonNull
  public final ImageView imgSeal;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShareH;

  @NonNull
  public final LinearLayout llControBottom;

  @NonNull
  public final LinearLayout llControTop;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final TextView tvCurrenttime;

  @NonNull
  public final TextView tvSuggestion;

  @NonNull
  public final TextView tvTotaltime;

  @NonNull
  public final TextView tvWaterPrint;

  @NonNull
  public final SeekBar vvProgress;

  /**
   * Found under vv_works. A view with that id that is not a MyVideoView fails inside bind with
   * ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public final MyVideoView vvWorks;

  /**
   * Private, so bind is the only caller, and by the time it runs every argument has already been
   * checked for null.
   */
  private LayoutVideoviewBinding(@NonNull VideoViewTouchHelper rootView,
      @NonNull FrameLayout flLoading, @NonNull FrameLayout flReplay,
      @NonNull VideoViewTouchHelper flTop, @NonNull ImageView imgBack,
      @NonNull ImageView imgOrientation, @NonNull ImageView imgPlay, @NonNull ImageView imgPlaystatus,
      @NonNull ImageView imgSeal, @NonNull ImageView imgShare, @NonNull ImageView imgShareH,
      @NonNull LinearLayout llControBottom, @NonNull LinearLayout llControTop,
      @NonNull LinearLayout llReplay, @NonNull TextView tvCurrenttime,
      @NonNull TextView tvSuggestion, @NonNull TextView tvTotaltime, @NonNull TextView tvWaterPrint,
      @NonNull SeekBar vvProgress, @NonNull MyVideoView vvWorks) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.flReplay = flReplay;
    this.flTop = flTop;
    this.imgBack = imgBack;
    this.imgOrientation = imgOrientation;
    this.imgPlay = imgPlay;
    this.imgPlaystatus = imgPlaystatus;
    this.imgSeal = imgSeal;
    this.imgShare = imgShare;
    this.imgShareH = imgShareH;
    this.llControBottom = llControBottom;
    this.llControTop = llControTop;
    this.llReplay = llReplay;
    this.tvCurrenttime = tvCurrenttime;
    this.tvSuggestion = tvSuggestion;
    this.tvTotaltime = tvTotaltime;
    this.tvWaterPrint = tvWaterPrint;
    this.vvProgress = vvProgress;
    this.vvWorks = vvWorks;
  }

  @Override
  @NonNull
  public VideoViewTouchHelper getRoot() {
    // Returns the root typed as VideoViewTouchHelper rather than View, so callers can use its own
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from a parent until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand below. The parent still
    // supplies the root's layout params, and inflate returns the root itself rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.layout_videoview, parent, false);
    // Passing attachToParent as true requires a non-null parent, because parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id into id before calling findViewById, so when a lookup returns null
    // the break leaves id naming exactly that view. For example, if fl_loading and fl_replay are
    // found but img_back is not, the block exits with id set to img_back.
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

      // A cast instead of a lookup. If the root is of another type, this throws ClassCastException
      // here rather than reaching the missing-view error below.
      VideoViewTouchHelper flTop = (VideoViewTouchHelper) rootView;

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_orientation;
      ImageView imgOrientation = rootView.findViewById(id);
      if (imgOrientation == null) {
        break missingId;
      }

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

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_share_h;
      ImageView imgShareH = rootView.findViewById(id);
      if (imgShareH == null) {
        break missingId;
      }

      id = R.id.ll_contro_bottom;
      LinearLayout llControBottom = rootView.findViewById(id);
      if (llControBottom == null) {
        break missingId;
      }

      id = R.id.ll_contro_top;
      LinearLayout llControTop = rootView.findViewById(id);
      if (llControTop == null) {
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

      id = R.id.tv_suggestion;
      TextView tvSuggestion = rootView.findViewById(id);
      if (tvSuggestion == null) {
        break missingId;
      }

      id = R.id.tv_totaltime;
      TextView tvTotaltime = rootView.findViewById(id);
      if (tvTotaltime == null) {
        break missingId;
      }

      id = R.id.tv_water_print;
      TextView tvWaterPrint = rootView.findViewById(id);
      if (tvWaterPrint == null) {
        break missingId;
      }

      id = R.id.vv_progress;
      SeekBar vvProgress = rootView.findViewById(id);
      if (vvProgress == null) {
        break missingId;
      }

      id = R.id.vv_works;
      MyVideoView vvWorks = rootView.findViewById(id);
      if (vvWorks == null) {
        break missingId;
      }

      return new LayoutVideoviewBinding((VideoViewTouchHelper) rootView, flLoading, flReplay,
          flTop, imgBack, imgOrientation, imgPlay, imgPlaystatus, imgSeal, imgShare, imgShareH,
          llControBottom, llControTop, llReplay, tvCurrenttime, tvSuggestion, tvTotaltime,
          tvWaterPrint, vvProgress, vvWorks);
    }
    // This line is reached only through a break. It turns the numeric id into its resource name,
    // so the message names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
