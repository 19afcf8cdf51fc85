/*
 * Typed access to the fragment_duan_ju layout, consisting of a RelativeLayout root and one
 * FrameLayout, flContainer. bind is the single place that checks the view tree, and both inflate
 * overloads feed into it. A missing fl_container therefore surfaces as a NullPointerException at
 * creation rather than later at use.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class FragmentDuanJuBinding implements ViewBinding {
    public final FrameLayout flContainer;
    private final RelativeLayout rootView;

    private FragmentDuanJuBinding(RelativeLayout relativeLayout, FrameLayout frameLayout) {
        this.rootView = relativeLayout;
        this.flContainer = frameLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDuanJuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is inflated without attaching, and the optional addView happens before bind. When
     * attachToParent is true, the binding therefore refers to a view that is already in viewGroup.
     */
    public static FragmentDuanJuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_duan_ju, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentDuanJuBinding bind(View view) {
        int id = R.id.fl_container;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
        if (frameLayout != null) {
            return new FragmentDuanJuBinding((RelativeLayout) view, frameLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
