/*
 * Wraps the item_bc_waittocomlist_tips layout, whose only bound view is its root ConstraintLayout.
 * inflate builds the tree and bind wraps it without searching for any child ids.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ItemBcWaittocomlistTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemBcWaittocomlistTipsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBcWaittocomlistTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBcWaittocomlistTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. When attachToParent is true,
        // parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.item_bc_waittocomlist_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBcWaittocomlistTipsBinding bind(@NonNull View rootView) {
        // With no child lookups that could fail, this is the only check. A non-null root that is
        // not a ConstraintLayout instead fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemBcWaittocomlistTipsBinding((ConstraintLayout) rootView);
    }
}
