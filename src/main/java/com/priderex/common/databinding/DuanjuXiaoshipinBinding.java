/*
 * Binds the duanju_xiaoshipin layout, a RelativeLayout root with a single FrameLayout,
 * fl_container. inflate creates the view, and bind checks that fl_container exists before pairing
 * it with the root, so flContainer is non-null on every returned instance.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class DuanjuXiaoshipinBinding implements ViewBinding {
    public final FrameLayout flContainer;
    private final RelativeLayout rootView;

    private DuanjuXiaoshipinBinding(RelativeLayout relativeLayout, FrameLayout frameLayout) {
        this.rootView = relativeLayout;
        this.flContainer = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut for the three-argument inflate with no parent and no attachment.
     */
    public static DuanjuXiaoshipinBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DuanjuXiaoshipinBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.duanju_xiaoshipin, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Only one child is required, so id is never reassigned and the exception, if raised, always
     * names fl_container.
     */
    public static DuanjuXiaoshipinBinding bind(View view) {
        int id = R.id.fl_container;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
        if (frameLayout != null) {
            return new DuanjuXiaoshipinBinding((RelativeLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
