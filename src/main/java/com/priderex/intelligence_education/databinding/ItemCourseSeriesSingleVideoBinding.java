/*
 * Binds the item_course_series_single_video layout: two image views and two text views, kept next
 * to the root ConstraintLayout. inflate builds the tree from the layout, and bind finds each view
 * by id in a fixed order. imgVideoSeal is typed as RoundAngleImageView, so the view with that id
 * must be of that class or a subclass. The nickname id is taken from a different R class than the
 * others.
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

import com.priderex.common.baseview.views.RoundAngleImageView;
import com.priderex.intelligence_education.R;

public final class ItemCourseSeriesSingleVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgDefaultHeadicon;

    @NonNull
    public final RoundAngleImageView imgVideoSeal;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvVideoName;

    private ItemCourseSeriesSingleVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgDefaultHeadicon, @NonNull RoundAngleImageView imgVideoSeal,
            @NonNull TextView tvNickname, @NonNull TextView tvVideoName) {
        this.rootView = rootView;
        this.imgDefaultHeadicon = imgDefaultHeadicon;
        this.imgVideoSeal = imgVideoSeal;
        this.tvNickname = tvNickname;
        this.tvVideoName = tvVideoName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseSeriesSingleVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseSeriesSingleVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params to the root. When attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_course_series_single_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseSeriesSingleVideoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Lookups stop at the first absent view, and id keeps that view's id for the message. For
        // example, if img_video_seal is missing, img_default_headicon is found first. The break
        // then skips the nickname and name lookups, and the message names img_video_seal.
        missingId: {
            id = R.id.img_default_headicon;
            ImageView imgDefaultHeadicon = rootView.findViewById(id);
            if (imgDefaultHeadicon == null) {
                break missingId;
            }

            id = R.id.img_video_seal;
            RoundAngleImageView imgVideoSeal = rootView.findViewById(id);
            if (imgVideoSeal == null) {
                break missingId;
            }

            // This id comes from another package's R class. findViewById compares only integers,
            // so the constant must equal the id this layout assigned to its nickname view.
            id = com.micknow.edu.R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_video_name;
            TextView tvVideoName = rootView.findViewById(id);
            if (tvVideoName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass.
            return new ItemCourseSeriesSingleVideoBinding((ConstraintLayout) rootView,
                    imgDefaultHeadicon, imgVideoSeal, tvNickname, tvVideoName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
