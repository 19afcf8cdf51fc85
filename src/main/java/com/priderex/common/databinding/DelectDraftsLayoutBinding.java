/*
 * Gives typed access to the delect_drafts_layout tree: a LinearLayout root with cancel and delete
 * buttons and two TextViews for the delete detail and hint. inflate builds the tree and hands it
 * to bind, which resolves all four children before constructing the binding, so a returned
 * instance never has a null field.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class DelectDraftsLayoutBinding implements ViewBinding {
    public final Button btnCancel;
    public final Button btnDelete;
    private final LinearLayout rootView;
    public final TextView txtDeleteDetail;
    public final TextView txtDeleteHint;

    private DelectDraftsLayoutBinding(LinearLayout linearLayout, Button button, Button button2, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.btnCancel = button;
        this.btnDelete = button2;
        this.txtDeleteDetail = textView;
        this.txtDeleteHint = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent, the root's own layout attributes are not turned into LayoutParams until
     * the view is added to some ViewGroup.
     */
    public static DelectDraftsLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DelectDraftsLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.delect_drafts_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The view passed in must be the LinearLayout root, since the final cast throws
     * ClassCastException for any other type. findViewById searches that view's whole subtree, so
     * it also accepts a tree that was inflated elsewhere.
     */
    public static DelectDraftsLayoutBinding bind(View view) {
        int id = R.id.btn_cancel;
        Button button = (Button) view.findViewById(id);
        if (button != null) {
            id = R.id.btn_delete;
            Button button2 = (Button) view.findViewById(id);
            if (button2 != null) {
                id = R.id.txt_delete_detail;
                TextView textView = (TextView) view.findViewById(id);
                if (textView != null) {
                    id = R.id.txt_delete_hint;
                    TextView textView2 = (TextView) view.findViewById(id);
                    if (textView2 != null) {
                        return new DelectDraftsLayoutBinding((LinearLayout) view, button, button2, textView, textView2);
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the held ID into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
