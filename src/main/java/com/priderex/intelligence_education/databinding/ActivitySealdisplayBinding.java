/*
 * Binds the views of the seal display screen layout so callers get typed references instead of id
 * lookups. The inflate overloads inflate R.layout.activity_sealdisplay and pass its root to bind.
 * bind finds each child id under that root in turn and stops at the first absent one with an
 * exception naming it. Otherwise it builds the binding, with a ConstraintLayout root, through the
 * private constructor.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.priderex.intelligence_education.R;

public final class ActivitySealdisplayBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot. bind casts whatever view it receives to ConstraintLayout
   * to fill this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLoginTitle;

  /**
   * This is a separate ConstraintLayout found by id under the root. It is distinct from rootView,
   * even though the two share a type.
   */
  @NonNull
  public final ConstraintLayout ctlTitle;

  @NonNull
  public final FrameLayout flDelseal;

  @NonNull
  public final ImageView imgDelseal;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvChoosestatus;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpDispalyimg;

  private ActivitySealdisplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLoginTitle, @NonNull ConstraintLayout ctlTitle,
      @NonNull FrameLayout flDelseal, @NonNull ImageView imgDelseal, @NonNull LinearLayout llBack,
      @NonNull TextView tvChoosestatus, @NonNull TextView tvComplete, @NonNull TextView tvLine,
      @NonNull TextView tvTitle, @NonNull ViewPager vpDispalyimg) {
    this.rootView = rootView;
    this.btnLoginTitle = btnLoginTitle;
    this.ctlTitle = ctlTitle;
    this.flDelseal = flDelseal;
    this.imgDelseal = imgDelseal;
    this.llBack = llBack;
    this.tvChoosestatus = tvChoosestatus;
    this.tvComplete = tvComplete;
    this.tvLine = tvLine;
    this.tvTitle = tvTitle;
    this.vpDispalyimg = vpDispalyimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySealdisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout root, while a non-null parent
   * still supplies LayoutParams. The root is added to parent only when attachToParent is true, and
   * that case needs a non-null parent.
   */
  @NonNull
  public static ActivitySealdisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sealdisplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySealdisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Any break jumps past the constructor to the exception, with id naming the lookup that
    // failed. For example, if tv_complete and vp_dispalyimg are both absent, only tv_complete is
    // reported, because the checks run in field order.
    missingId: {
      id = R.id.btn_login_title;
      TextView btnLoginTitle = rootView.findViewById(R.id.btn_login_title);
      if (btnLoginTitle == null) {
        break missingId;
      }

      id = R.id.ctl_title;
      ConstraintLayout ctlTitle = rootView.findViewById(R.id.ctl_title);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.fl_delseal;
      FrameLayout flDelseal = rootView.findViewById(R.id.fl_delseal);
      if (flDelseal == null) {
        break missingId;
      }

      id = R.id.img_delseal;
      ImageView imgDelseal = rootView.findViewById(R.id.img_delseal);
      if (imgDelseal == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_choosestatus;
      TextView tvChoosestatus = rootView.findViewById(R.id.tv_choosestatus);
      if (tvChoosestatus == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(R.id.tv_complete);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(R.id.tv_line);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_dispalyimg;
      ViewPager vpDispalyimg = rootView.findViewById(R.id.vp_dispalyimg);
      if (vpDispalyimg == null) {
        break missingId;
      }

      // Reached only after all lookups returned non-null. The cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivitySealdisplayBinding((ConstraintLayout) rootView, btnLoginTitle, ctlTitle,
          flDelseal, imgDelseal, llBack, tvChoosestatus, tvComplete, tvLine, tvTitle, vpDispalyimg);
    }
    // The numeric id is resolved to its package:type/entry name for the message. Resolving it
    // throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
