/*
 * Gives typed access to the views of layout_gsy_videoview, whose root is a VideoViewTouchHelper
 * holding a StandardGSYVideoPlayer. inflate builds the tree and passes its root to bind. bind
 * searches for every required child in a fixed order and reuses the root as flTop. Only when all
 * are found does it build the binding, whose final public fields callers use for the player, its
 * control bars, share buttons and text labels. A layout missing any required id fails in bind with
 * a NullPointerException that names that id.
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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class LayoutGsyVideoviewBinding implements ViewBinding {
  @NonNull
  private final VideoViewTouchHelper rootView;

  @NonNull
  public final StandardGSYVideoPlayer detailPlayer;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flReplay;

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

  private LayoutGsyVideoviewBinding(@NonNull VideoViewTouchHelper rootView,
      @NonNull StandardGSYVideoPlayer detailPlayer, @NonNull FrameLayout flLoading,
      @NonNull FrameLayout flReplay, @NonNull VideoViewTouchHelper flTop,
      @NonNull ImageView imgBack, @NonNull ImageView imgOrientation, @NonNull ImageView imgPlay,
      @NonNull ImageView imgPlaystatus, @NonNull ImageView imgSeal, @NonNull ImageView imgShare,
      @NonNull ImageView imgShareH, @NonNull LinearLayout llControBottom,
      @NonNull LinearLayout llControTop, @NonNull LinearLayout llReplay,
      @NonNull TextView tvCurrenttime, @NonNull TextView tvSuggestion,
      @NonNull TextView tvTotaltime, @NonNull TextView tvWaterPrint, @NonNull SeekBar vvProgress) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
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
  }

  @Override
  @NonNull
  public VideoViewTouchHelper getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGsyVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGsyVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes layout params from the parent but does not attach. addView does that
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_gsy_videoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGsyVideoviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so after a break it holds the id of the first view not
    // found and later lookups never run. For example, with every view through tv_totaltime present
    // but tv_water_print missing, the message ends with the resource name of tv_water_print, even
    // if vv_progress is also absent.
    missingId: {
      id = R.id.detail_player;
      // findViewById infers its type from this assignment, so a view with this id that is not a
      // StandardGSYVideoPlayer throws ClassCastException rather than breaking out.
      StandardGSYVideoPlayer detailPlayer = rootView.findViewById(id);
      if (detailPlayer == null) {
        break missingId;
      }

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

      // No lookup: flTop is the root cast to VideoViewTouchHelper. A root of another class throws
      // ClassCastException here, after the first three children are already found.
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

      // img_share_h is a separate id from img_share, and both must be present for bind to succeed.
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

      // rootView and flTop receive the same root object, so changes made through either field
      // affect one view.
      return new LayoutGsyVideoviewBinding((VideoViewTouchHelper) rootView, detailPlayer, flLoading,
          flReplay, (VideoViewTouchHelper) rootView, imgBack, imgOrientation, imgPlay, imgPlaystatus,
          imgSeal, imgShare, imgShareH, llControBottom, llControTop, llReplay, tvCurrenttime,
          tvSuggestion, tvTotaltime, tvWaterPrint, vvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
