/*
 * Wraps the fragment_list_withoutsearch layout: a ConstraintLayout root holding a RecyclerView and
 * a SmartRefreshLayout from the smartrefresh library. bind resolves rcy_wshare first and
 * refreshLayout second, and only then builds the binding. Callers get the list and its refresh
 * container as typed fields.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentListWithoutsearchBinding implements ViewBinding {
    public final RecyclerView rcyWshare;
    /**
     * Typed as SmartRefreshLayout, so the view with ID refreshLayout must be that class or a
     * subclass, otherwise the cast in bind throws ClassCastException.
     */
    public final SmartRefreshLayout refreshLayout;
    private final ConstraintLayout rootView;

    private FragmentListWithoutsearchBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = constraintLayout;
        this.rcyWshare = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentListWithoutsearchBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentListWithoutsearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_list_withoutsearch, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * If rcy_wshare is missing, the refreshLayout lookup is skipped and the message names
     * rcy_wshare. If only refreshLayout is missing, id has already moved on and the message names
     * refreshLayout.
     */
    public static FragmentListWithoutsearchBinding bind(View view) {
        int id = R.id.rcy_wshare;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        if (recyclerView != null) {
            id = R.id.refreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(id);
            if (smartRefreshLayout != null) {
                return new FragmentListWithoutsearchBinding((ConstraintLayout) view, recyclerView, smartRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
