/*
 * Binds the dialog_comment layout: a ConstraintLayout root holding a comment EditText and a send
 * TextView. inflate creates the tree and passes it to bind, which checks et_comment first and
 * tv_send second. bind throws NullPointerException naming whichever is missing, so both public
 * fields are non-null once construction succeeds.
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

public final class DialogCommentBinding implements ViewBinding {
    public final EditText etComment;
    private final ConstraintLayout rootView;
    public final TextView tvSend;

    private DialogCommentBinding(ConstraintLayout constraintLayout, EditText editText, TextView textView) {
        this.rootView = constraintLayout;
        this.etComment = editText;
        this.tvSend = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogCommentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false. A non-null viewGroup with false
     * still lets the inflater build LayoutParams for the root from the parent's type without
     * adding it.
     */
    public static DialogCommentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_comment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogCommentBinding bind(View view) {
        int id = R.id.et_comment;
        EditText editText = (EditText) view.findViewById(id);
        if (editText != null) {
            id = R.id.tv_send;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                return new DialogCommentBinding((ConstraintLayout) view, editText, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
