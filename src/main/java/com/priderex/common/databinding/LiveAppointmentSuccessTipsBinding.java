/*
 * Keeps typed references to the views of the live_appointment_success_tips layout, whose root is a
 * ConstraintLayout. inflate builds the view tree and hands its root to bind. bind looks up eight
 * child views by id in a fixed order and throws on the first one that is absent, so every public
 * field of a finished binding is non-null.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class LiveAppointmentSuccessTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id rather than taken from the root. It is only the same object as the root if the
   * root itself carries ctl_bg, because findViewById also matches the view it is called on.
   */
  @NonNull
  public final ConstraintLayout ctlBg;

  @NonNull
  public final LinearLayout llDeteil;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips1Content;

  @NonNull
  public final TextView tvTips1Title;

  @NonNull
  public final TextView tvTips2Content;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private LiveAppointmentSuccessTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlBg, @NonNull LinearLayout llDeteil,
      @NonNull TextView tvConfirm, @NonNull TextView tvTime, @NonNull TextView tvTips1Content,
      @NonNull TextView tvTips1Title, @NonNull TextView tvTips2Content,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlBg = ctlBg;
    this.llDeteil = llDeteil;
    this.tvConfirm = tvConfirm;
    this.tvTime = tvTime;
    this.tvTips1Content = tvTips1Content;
    this.tvTips1Title = tvTips1Title;
    this.tvTips2Content = tvTips2Content;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAppointmentSuccessTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAppointmentSuccessTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the root rather than the parent. The parent, if
    // given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.live_appointment_success_tips, parent, false);
    // Passing attachToParent as true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAppointmentSuccessTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the most recent lookup. For example, if ctl_bg through tv_confirm
    // are found but tv_time is not, the break exits with id set to tv_time and the later views are
    // never searched.
    missingId: {
      id = R.id.ctl_bg;
      ConstraintLayout ctlBg = rootView.findViewById(id);
      if (ctlBg == null) {
        break missingId;
      }

      id = R.id.ll_deteil;
      LinearLayout llDeteil = rootView.findViewById(id);
      if (llDeteil == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips1_content;
      TextView tvTips1Content = rootView.findViewById(id);
      if (tvTips1Content == null) {
        break missingId;
      }

      id = R.id.tv_tips1_title;
      TextView tvTips1Title = rootView.findViewById(id);
      if (tvTips1Title == null) {
        break missingId;
      }

      id = R.id.tv_tips2_content;
      TextView tvTips2Content = rootView.findViewById(id);
      if (tvTips2Content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before a root of the wrong type.
      return new LiveAppointmentSuccessTipsBinding((ConstraintLayout) rootView, ctlBg, llDeteil,
          tvConfirm, tvTime, tvTips1Content, tvTips1Title, tvTips2Content, tvTitle);
    }
    // Converts the numeric id into its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
