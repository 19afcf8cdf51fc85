/*
 * Gives typed access to a dialog layout with two Buttons, an ImageButton, a RelativeLayout and a
 * TextView. inflate creates the layout and calls bind. bind finds each child by id and reports the
 * first absent one by resource name in a NullPointerException. Otherwise it builds the binding,
 * whose getRoot returns the top LinearLayout.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class DialogFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckLater;

  @NonNull
  public final Button btnCheckNow;

  /**
   * Declared as ImageButton, so the view with id btn_dialog_close must be of that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnDialogClose;

  @NonNull
  public final RelativeLayout rlUserNotice;

  @NonNull
  public final TextView tvTipsContent;

  private DialogFeedBackBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckLater,
      @NonNull Button btnCheckNow, @NonNull ImageButton btnDialogClose,
      @NonNull RelativeLayout rlUserNotice, @NonNull TextView tvTipsContent) {
    this.rootView = rootView;
    this.btnCheckLater = btnCheckLater;
    this.btnCheckNow = btnCheckNow;
    this.btnDialogClose = btnDialogClose;
    this.rlUserNotice = rlUserNotice;
    this.tvTipsContent = tvTipsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout
    // parameters until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the view is added afterwards only if asked. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_check_later;
      Button btnCheckLater = rootView.findViewById(id);
      if (btnCheckLater == null) {
        break missingId;
      }

      id = R.id.btn_check_now;
      Button btnCheckNow = rootView.findViewById(id);
      if (btnCheckNow == null) {
        break missingId;
      }

      id = R.id.btn_dialog_close;
      ImageButton btnDialogClose = rootView.findViewById(id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = R.id.rl_user_notice;
      RelativeLayout rlUserNotice = rootView.findViewById(id);
      if (rlUserNotice == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tvTipsContent = rootView.findViewById(id);
      if (tvTipsContent == null) {
        break missingId;
      }

      // All five lookups have passed, so every argument is non-null; the cast requires a
      // LinearLayout root.
      return new DialogFeedBackBinding((LinearLayout) rootView, btnCheckLater, btnCheckNow,
          btnDialogClose, rlUserNotice, tvTipsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
