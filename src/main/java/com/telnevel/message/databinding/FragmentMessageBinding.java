/*
 * Binds the message fragment's layout: a ConstraintLayout root with a top card and frame, a back
 * image, four MessageViewTopItemView tiles, a RecyclerView and two text views. The single-argument
 * inflate delegates to the three-argument one, which inflates the resource and passes the root to
 * bind. bind searches the tree for ten children by id and builds the holder only once every lookup
 * has returned a view. Because every field is final and non-null, code using a holder obtained
 * from bind can touch any child without a null check.
 */
package com.telnevel.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telnevel.message.R;
import com.telnevel.message.view.MessageViewTopItemView;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvTop;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final MessageViewTopItemView mtiComment;

  @NonNull
  public final MessageViewTopItemView mtiLive;

  @NonNull
  public final MessageViewTopItemView mtiPlat;

  @NonNull
  public final MessageViewTopItemView mtiPraise;

  @NonNull
  public final RecyclerView rcy;

  @NonNull
  public final TextView tvClearallmsg;

  @NonNull
  public final TextView tvTitle;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvTop,
      @NonNull FrameLayout flTop, @NonNull ImageView imgBack,
      @NonNull MessageViewTopItemView mtiComment, @NonNull MessageViewTopItemView mtiLive,
      @NonNull MessageViewTopItemView mtiPlat, @NonNull MessageViewTopItemView mtiPraise,
      @NonNull RecyclerView rcy, @NonNull TextView tvClearallmsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvTop = cvTop;
    this.flTop = flTop;
    this.imgBack = imgBack;
    this.mtiComment = mtiComment;
    this.mtiLive = mtiLive;
    this.mtiPlat = mtiPlat;
    this.mtiPraise = mtiPraise;
    this.rcy = rcy;
    this.tvClearallmsg = tvClearallmsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only to compute the root's layout parameters;
    // attachment waits until the whole tree exists.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so the error names the earliest missing id. If both mti_live and
    // tv_title are absent, the message reports mti_live and tv_title is never searched.
    missingId: {
      id = R.id.cv_top;
      CardView cvTop = rootView.findViewById(id);
      if (cvTop == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.mti_comment;
      // findViewById is generic, so the result is cast to MessageViewTopItemView by assignment. A
      // view with this id but of another class throws ClassCastException rather than breaking out.
      MessageViewTopItemView mtiComment = rootView.findViewById(id);
      if (mtiComment == null) {
        break missingId;
      }

      id = R.id.mti_live;
      MessageViewTopItemView mtiLive = rootView.findViewById(id);
      if (mtiLive == null) {
        break missingId;
      }

      id = R.id.mti_plat;
      MessageViewTopItemView mtiPlat = rootView.findViewById(id);
      if (mtiPlat == null) {
        break missingId;
      }

      id = R.id.mti_praise;
      MessageViewTopItemView mtiPraise = rootView.findViewById(id);
      if (mtiPraise == null) {
        break missingId;
      }

      id = R.id.rcy;
      RecyclerView rcy = rootView.findViewById(id);
      if (rcy == null) {
        break missingId;
      }

      id = R.id.tv_clearallmsg;
      TextView tvClearallmsg = rootView.findViewById(id);
      if (tvClearallmsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMessageBinding((ConstraintLayout) rootView, cvTop, flTop, imgBack,
          mtiComment, mtiLive, mtiPlat, mtiPraise, rcy, tvClearallmsg, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message. The exception is thrown instead of returning a half-filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
