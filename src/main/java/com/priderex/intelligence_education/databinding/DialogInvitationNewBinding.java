/*
 * Gives typed access to a dialog layout whose top view is a RelativeLayout. It binds two Buttons,
 * an ImageView, a LinearLayout, four TextViews and a plain View. inflate creates the layout and
 * then calls bind, which looks up the nine children by id in field order. bind throws a
 * NullPointerException naming the first one not found, and otherwise passes them all to the
 * private constructor. getRoot returns the RelativeLayout, unlike the other bindings here, whose
 * roots are LinearLayouts.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class DialogInvitationNewBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; getRoot exposes that type to callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddCode;

  @NonNull
  public final Button btnThinkLater;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutResidueTimes;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvResidueTimes;

  @NonNull
  public final TextView tvSeeActivity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any view class under view_line.
   */
  @NonNull
  public final View viewLine;

  private DialogInvitationNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddCode,
      @NonNull Button btnThinkLater, @NonNull ImageView ivClose,
      @NonNull LinearLayout layoutResidueTimes, @NonNull TextView tvInfo,
      @NonNull TextView tvResidueTimes, @NonNull TextView tvSeeActivity, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnAddCode = btnAddCode;
    this.btnThinkLater = btnThinkLater;
    this.ivClose = ivClose;
    this.layoutResidueTimes = layoutResidueTimes;
    this.tvInfo = tvInfo;
    this.tvResidueTimes = tvResidueTimes;
    this.tvSeeActivity = tvSeeActivity;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invitation_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_code;
      Button btnAddCode = rootView.findViewById(id);
      if (btnAddCode == null) {
        break missingId;
      }

      id = R.id.btn_think_later;
      Button btnThinkLater = rootView.findViewById(id);
      if (btnThinkLater == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_residue_times;
      LinearLayout layoutResidueTimes = rootView.findViewById(id);
      if (layoutResidueTimes == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_residue_times;
      TextView tvResidueTimes = rootView.findViewById(id);
      if (tvResidueTimes == null) {
        break missingId;
      }

      id = R.id.tv_see_activity;
      TextView tvSeeActivity = rootView.findViewById(id);
      if (tvSeeActivity == null) {
        break missingId;
      }

      // tv_title is resolved through another package's R class, not this module's R, so the layout
      // must carry a view with that id.
      id = com.micknow.edu.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups return a view. The root is cast to RelativeLayout, and
      // any other root type throws ClassCastException.
      return new DialogInvitationNewBinding((RelativeLayout) rootView, btnAddCode, btnThinkLater,
          ivClose, layoutResidueTimes, tvInfo, tvResidueTimes, tvSeeActivity, tvTitle, viewLine);
    }
    // For example, if every view up to tv_see_activity is found but tv_title is not, id holds the
    // other package's tv_title id. getResourceName then names it, with its package, in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
