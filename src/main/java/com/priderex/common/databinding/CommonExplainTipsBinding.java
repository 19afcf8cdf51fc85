/*
 * Binds the common_explain_tips layout and holds its views: a ConstraintLayout background, a
 * LinearLayout, a confirm text, a title, and two tips, each a title and content pair. inflate
 * creates the tree and hands it to bind. bind checks the eight ids one by one in a fixed order and
 * throws NullPointerException naming the first that is missing. Only after all are found does it
 * cast the root and build the binding, whose public final fields callers use without further
 * lookups.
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

public final class CommonExplainTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlBg;

  @NonNull
  public final LinearLayout llDeteil;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips1Content;

  @NonNull
  public final TextView tvTips1Title;

  @NonNull
  public final TextView tvTips2Content;

  @NonNull
  public final TextView tvTips2Title;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after confirming every view exists, which is what
   * keeps each field non-null.
   */
  private CommonExplainTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlBg, @NonNull LinearLayout llDeteil, @NonNull TextView tvConfirm,
      @NonNull TextView tvTips1Content, @NonNull TextView tvTips1Title,
      @NonNull TextView tvTips2Content, @NonNull TextView tvTips2Title, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ctlBg = ctlBg;
    this.llDeteil = llDeteil;
    this.tvConfirm = tvConfirm;
    this.tvTips1Content = tvTips1Content;
    this.tvTips1Title = tvTips1Title;
    this.tvTips2Content = tvTips2Content;
    this.tvTips2Title = tvTips2Title;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonExplainTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonExplainTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. attachToParent true requires a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.common_explain_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonExplainTipsBinding bind(@NonNull View rootView) {
    // On the first view not found, leaves the block with its id still in "id".
    int id;
    missingId: {
      // ctl_bg is found by searching the tree rather than being taken from the root. Because
      // lookups run in this fixed order, a layout missing both ctl_bg and tv_title reports only
      // ctl_bg.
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

      id = R.id.tv_tips2_title;
      TextView tvTips2Title = rootView.findViewById(id);
      if (tvTips2Title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed. A root of
      // another type therefore throws ClassCastException instead of the missing-view message.
      return new CommonExplainTipsBinding((ConstraintLayout) rootView, ctlBg, llDeteil, tvConfirm,
          tvTips1Content, tvTips1Title, tvTips2Content, tvTips2Title, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
