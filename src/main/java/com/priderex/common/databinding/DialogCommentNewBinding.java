/*
 * Holds typed references into the dialog_comment_new layout, which uses the same child IDs as
 * DialogCommentBinding: et_comment and tv_send under a ConstraintLayout root. inflate always
 * routes through bind, so both fields are checked before an instance exists.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class DialogCommentNewBinding implements ViewBinding {
    public final EditText etComment;
    private final ConstraintLayout rootView;
    public final TextView tvSend;

    private DialogCommentNewBinding(ConstraintLayout constraintLayout, EditText editText, TextView textView) {
        this.rootView = constraintLayout;
        this.etComment = editText;
        this.tvSend = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogCommentNewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogCommentNewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_comment_new, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in declaration order and stop at the first null. The cast of view to
     * ConstraintLayout happens only after both children are found, so a wrong root type surfaces
     * as ClassCastException rather than the missing-view message.
     */
    public static DialogCommentNewBinding bind(View view) {
        int id = R.id.et_comment;
        EditText editText = (EditText) view.findViewById(id);
        if (editText != null) {
            id = R.id.tv_send;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                return new DialogCommentNewBinding((ConstraintLayout) view, editText, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
