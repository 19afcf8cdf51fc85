/*
 * Wraps the dialog_permissions_tips layout, whose ConstraintLayout root contains a ScrollView, an
 * inner ConstraintLayout background, and a progress row made of a LinearLayout, a ProgressBar and
 * a TextView. It also holds TextViews for the title, tips content, cancel and confirm. inflate
 * produces the tree, and bind resolves all nine children in a fixed order, building the binding
 * only when every one is present. Callers reach these views through the public fields, while the
 * root stays private behind getRoot.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class DialogPermissionsTipsBinding implements ViewBinding {
    public final ScrollView ScrollView;
    public final ConstraintLayout ctlBg;
    public final LinearLayout llProgress;
    public final ProgressBar pbGrogress;
    private final ConstraintLayout rootView;
    public final TextView tvCancle;
    public final TextView tvConfirm;
    public final TextView tvProgress;
    public final TextView tvTipsContent;
    public final TextView tvTitle;

    /**
     * Parameters arrive in the same order bind looks the views up. The five TextView parameters
     * are matched by position only (cancel, confirm, progress, tips content, title), so reordering
     * them would still compile but bind the wrong views.
     */
    private DialogPermissionsTipsBinding(ConstraintLayout constraintLayout, ScrollView scrollView, ConstraintLayout constraintLayout2, LinearLayout linearLayout, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.ScrollView = scrollView;
        this.ctlBg = constraintLayout2;
        this.llProgress = linearLayout;
        this.pbGrogress = progressBar;
        this.tvCancle = textView;
        this.tvConfirm = textView2;
        this.tvProgress = textView3;
        this.tvTipsContent = textView4;
        this.tvTitle = textView5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogPermissionsTipsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches directly; when attachToParent is true, addView appends the root as
     * the last child of viewGroup before bind runs.
     */
    public static DialogPermissionsTipsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_permissions_tips, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each nested check narrows id to the next required view, so the throw below reports only the
     * first absent one even if several are missing. For example, if ctl_bg is missing, later IDs
     * such as tv_title are never looked up.
     */
    public static DialogPermissionsTipsBinding bind(View view) {
        int id = R.id.ScrollView;
        ScrollView scrollView = (ScrollView) view.findViewById(id);
        if (scrollView != null) {
            id = R.id.ctl_bg;
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(id);
            if (constraintLayout != null) {
                id = R.id.ll_progress;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(id);
                if (linearLayout != null) {
                    id = R.id.pb_grogress;
                    ProgressBar progressBar = (ProgressBar) view.findViewById(id);
                    if (progressBar != null) {
                        id = R.id.tv_cancle;
                        TextView textView = (TextView) view.findViewById(id);
                        if (textView != null) {
                            id = R.id.tv_confirm;
                            TextView textView2 = (TextView) view.findViewById(id);
                            if (textView2 != null) {
                                id = R.id.tv_progress;
                                TextView textView3 = (TextView) view.findViewById(id);
                                if (textView3 != null) {
                                    id = R.id.tv_tips_content;
                                    TextView textView4 = (TextView) view.findViewById(id);
                                    if (textView4 != null) {
                                        id = R.id.tv_title;
                                        TextView textView5 = (TextView) view.findViewById(id);
                                        if (textView5 != null) {
                                            return new DialogPermissionsTipsBinding((ConstraintLayout) view, scrollView, constraintLayout, linearLayout, progressBar, textView, textView2, textView3, textView4, textView5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name includes package and type, in the form package:id/name, which
        // identifies the layout entry that lacks the view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
