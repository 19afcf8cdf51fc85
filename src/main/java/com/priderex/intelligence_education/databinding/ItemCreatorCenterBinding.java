/*
 * Binds the item_creator_center layout: a DashView line, one image view and five text views, held
 * with the root ConstraintLayout. inflate builds the tree and hands its root to bind. bind finds
 * each view by id in order and passes them all to the private constructor. Construction fails with
 * an exception rather than leaving a null field.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.views.DashView;

public final class ItemCreatorCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as DashView, so the view with id dv_line must be that class or a subclass. The generic
     * lookup result is cast on assignment.
     */
    @NonNull
    public final DashView dvLine;

    @NonNull
    public final ImageView imgFetchStatus;

    @NonNull
    public final TextView tvAicCount;

    @NonNull
    public final TextView tvAicCountLabel;

    @NonNull
    public final TextView tvData;

    @NonNull
    public final TextView tvFetch;

    @NonNull
    public final TextView tvStatusIntroduce;

    private ItemCreatorCenterBinding(@NonNull ConstraintLayout rootView, @NonNull DashView dvLine,
            @NonNull ImageView imgFetchStatus, @NonNull TextView tvAicCount,
            @NonNull TextView tvAicCountLabel, @NonNull TextView tvData, @NonNull TextView tvFetch,
            @NonNull TextView tvStatusIntroduce) {
        this.rootView = rootView;
        this.dvLine = dvLine;
        this.imgFetchStatus = imgFetchStatus;
        this.tvAicCount = tvAicCount;
        this.tvAicCountLabel = tvAicCountLabel;
        this.tvData = tvData;
        this.tvFetch = tvFetch;
        this.tvStatusIntroduce = tvStatusIntroduce;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreatorCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreatorCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, and attaching is done by addView below. That means parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_creator_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCreatorCenterBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Seven lookups run in order and stop at the first miss. For example, if
        // tv_aic_count_label is absent, the first three views are found. id then becomes
        // R.id.tv_aic_count_label, tv_data, tv_fetch and tv_status_introduce are not searched, and
        // the message names that label id.
        missingId: {
            id = R.id.dv_line;
            DashView dvLine = rootView.findViewById(id);
            if (dvLine == null) {
                break missingId;
            }

            id = R.id.img_fetch_status;
            ImageView imgFetchStatus = rootView.findViewById(id);
            if (imgFetchStatus == null) {
                break missingId;
            }

            id = R.id.tv_aic_count;
            TextView tvAicCount = rootView.findViewById(id);
            if (tvAicCount == null) {
                break missingId;
            }

            id = R.id.tv_aic_count_label;
            TextView tvAicCountLabel = rootView.findViewById(id);
            if (tvAicCountLabel == null) {
                break missingId;
            }

            id = R.id.tv_data;
            TextView tvData = rootView.findViewById(id);
            if (tvData == null) {
                break missingId;
            }

            id = R.id.tv_fetch;
            TextView tvFetch = rootView.findViewById(id);
            if (tvFetch == null) {
                break missingId;
            }

            id = R.id.tv_status_introduce;
            TextView tvStatusIntroduce = rootView.findViewById(id);
            if (tvStatusIntroduce == null) {
                break missingId;
            }

            // All seven views were found; the root must still be a ConstraintLayout for this cast.
            return new ItemCreatorCenterBinding((ConstraintLayout) rootView, dvLine, imgFetchStatus,
                    tvAicCount, tvAicCountLabel, tvData, tvFetch, tvStatusIntroduce);
        }
        // The thrown message carries the resource name of the first missing view, resolved from
        // the id left by the last lookup that ran.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
