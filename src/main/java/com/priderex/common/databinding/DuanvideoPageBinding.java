/*
 * Provides a typed handle on the duanvideo_page layout: its RelativeLayout root and the
 * FrameLayout fl_container inside it. An instance comes from inflate, which delegates to bind, or
 * from bind directly on an existing view. The constructor is private, so those are the only ways
 * to obtain one.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class DuanvideoPageBinding implements ViewBinding {
    public final FrameLayout flContainer;
    private final RelativeLayout rootView;

    private DuanvideoPageBinding(RelativeLayout relativeLayout, FrameLayout frameLayout) {
        this.rootView = relativeLayout;
        this.flContainer = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DuanvideoPageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DuanvideoPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.duanvideo_page, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root is cast to RelativeLayout only after fl_container is found, so a view with a
     * different root type passes the lookup and then fails at the cast.
     */
    public static DuanvideoPageBinding bind(View view) {
        int id = R.id.fl_container;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
        if (frameLayout != null) {
            return new DuanvideoPageBinding((RelativeLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
