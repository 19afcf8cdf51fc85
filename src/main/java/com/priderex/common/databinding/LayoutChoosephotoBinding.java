/*
 * Binds the layout_choosephoto layout, a LinearLayout root with three TextViews: tv_cancle,
 * tv_takealbum and tv_takefromcamera. inflate builds the tree, and bind resolves the three
 * TextViews in that order, constructing the binding only if all are present. Callers then reach
 * each option through the public fields.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class LayoutChoosephotoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvCancle;
    public final TextView tvTakealbum;
    public final TextView tvTakefromcamera;

    /**
     * The three TextView parameters are matched by position, in the same order bind finds them,
     * and the root must be the view bind was given.
     */
    private LayoutChoosephotoBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.tvCancle = textView;
        this.tvTakealbum = textView2;
        this.tvTakefromcamera = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutChoosephotoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A non-null viewGroup lets the inflater derive LayoutParams for the root even when
     * attachToParent is false. With true, viewGroup must be non-null or addView throws.
     */
    public static LayoutChoosephotoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_choosephoto, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutChoosephotoBinding bind(View view) {
        int id = R.id.tv_cancle;
        TextView textView = (TextView) view.findViewById(id);
        if (textView != null) {
            id = R.id.tv_takealbum;
            TextView textView2 = (TextView) view.findViewById(id);
            if (textView2 != null) {
                id = R.id.tv_takefromcamera;
                TextView textView3 = (TextView) view.findViewById(id);
                if (textView3 != null) {
                    return new LayoutChoosephotoBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
