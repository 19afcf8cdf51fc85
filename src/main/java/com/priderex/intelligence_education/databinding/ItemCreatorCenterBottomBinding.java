/*
 * Binds the item_creator_center_bottom layout: a FrameLayout and a text view, held with the root
 * ConstraintLayout. inflate builds the view tree and hands its root to bind, which finds both
 * views by id and throws if either is absent.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ItemCreatorCenterBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flMore;

    @NonNull
    public final TextView tvMore;

    private ItemCreatorCenterBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flMore, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.flMore = flMore;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreatorCenterBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreatorCenterBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_creator_center_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreatorCenterBottomBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // fl_more is searched first. If it is absent, id still holds R.id.fl_more, tv_more is
        // never looked up, and the message names fl_more.
        missingId: {
            id = R.id.fl_more;
            FrameLayout flMore = rootView.findViewById(id);
            if (flMore == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            // Both children were found; the root must be a ConstraintLayout for this cast.
            return new ItemCreatorCenterBottomBinding((ConstraintLayout) rootView, flMore, tvMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
