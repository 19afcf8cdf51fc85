/*
 * Binds the fragment_imgdisplay layout, which pairs a ConstraintLayout root with one ImageView,
 * img_show. bind verifies that img_show is present and exposes it as imgShow, while getRoot
 * returns the root typed as ConstraintLayout so callers need no cast.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class FragmentImgdisplayBinding implements ViewBinding {
    public final ImageView imgShow;
    private final ConstraintLayout rootView;

    private FragmentImgdisplayBinding(ConstraintLayout constraintLayout, ImageView imageView) {
        this.rootView = constraintLayout;
        this.imgShow = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentImgdisplayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentImgdisplayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_imgdisplay, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * findViewById searches the given view and its descendants. If img_show is found but is not an
     * ImageView, the cast throws ClassCastException instead of the missing-view message.
     */
    public static FragmentImgdisplayBinding bind(View view) {
        int id = R.id.img_show;
        ImageView imageView = (ImageView) view.findViewById(id);
        if (imageView != null) {
            return new FragmentImgdisplayBinding((ConstraintLayout) view, imageView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
