/*
 * Binds the select_product_status_dialog layout to twelve children under a LinearLayout root: four
 * ImageViews, four RelativeLayouts and four TextViews, named in collect, comment, like and play
 * groups. inflate creates the tree and hands it to bind. bind looks up the images, then the
 * RelativeLayouts, then the texts, each group in the order collect, comment, like, play. The first
 * missing ID ends the lookups with a NullPointerException that carries its resource name.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class SelectProductStatusDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgPlay;

  /**
   * Each rl field is found independently of the matching img and txt fields. Whether an image and
   * text sit inside their RelativeLayout depends only on the layout, not on bind.
   */
  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final TextView txtCollect;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtPlay;

  private SelectProductStatusDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCollect, @NonNull ImageView imgComment, @NonNull ImageView imgLike,
      @NonNull ImageView imgPlay, @NonNull RelativeLayout rlCollect,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlLike,
      @NonNull RelativeLayout rlPlay, @NonNull TextView txtCollect, @NonNull TextView txtComment,
      @NonNull TextView txtLike, @NonNull TextView txtPlay) {
    this.rootView = rootView;
    this.imgCollect = imgCollect;
    this.imgComment = imgComment;
    this.imgLike = imgLike;
    this.imgPlay = imgPlay;
    this.rlCollect = rlCollect;
    this.rlComment = rlComment;
    this.rlLike = rlLike;
    this.rlPlay = rlPlay;
    this.txtCollect = txtCollect;
    this.txtComment = txtComment;
    this.txtLike = txtLike;
    this.txtPlay = txtPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectProductStatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectProductStatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attach false. The parent, if any, only shapes LayoutParams, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.select_product_status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectProductStatusDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each findViewById call means a break reports exactly the lookup that
      // came back null.
      id = R.id.img_collect;
      ImageView imgCollect = rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_comment;
      ImageView imgComment = rootView.findViewById(id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = rootView.findViewById(id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      // The RelativeLayouts are checked only after all four images are found. If img_play and
      // rl_collect are both missing, the message names img_play.
      id = R.id.rl_collect;
      RelativeLayout rlCollect = rootView.findViewById(id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.rl_like;
      RelativeLayout rlLike = rootView.findViewById(id);
      if (rlLike == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.txt_collect;
      TextView txtCollect = rootView.findViewById(id);
      if (txtCollect == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_like;
      TextView txtLike = rootView.findViewById(id);
      if (txtLike == null) {
        break missingId;
      }

      id = R.id.txt_play;
      TextView txtPlay = rootView.findViewById(id);
      if (txtPlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. It runs
      // only after all twelve lookups succeed.
      return new SelectProductStatusDialogBinding((LinearLayout) rootView, imgCollect, imgComment,
          imgLike, imgPlay, rlCollect, rlComment, rlLike, rlPlay, txtCollect, txtComment, txtLike,
          txtPlay);
    }
    // For example, if everything up to txt_like is found but txt_play is not, id is still
    // txt_play's ID when the block ends, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
