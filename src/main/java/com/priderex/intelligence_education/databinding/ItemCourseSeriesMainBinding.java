/*
 * Binds the item_course_series_main layout: a RecyclerView and four text views, plus the root
 * itself. The root is exposed a second time as ctlRoot rather than found by id. inflate builds the
 * tree from the layout and hands the root to bind. bind throws on the first child id it cannot
 * find, so a returned binding has every field set.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ItemCourseSeriesMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object that getRoot returns. bind assigns it from the root directly, not
     * through an id lookup.
     */
    @NonNull
    public final ConstraintLayout ctlRoot;

    @NonNull
    public final RecyclerView rcySeriesSingeVideo;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvSeriesLabel;

    @NonNull
    public final TextView tvSeriesName;

    @NonNull
    public final TextView tvSeriesVideoCount;

    private ItemCourseSeriesMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ctlRoot, @NonNull RecyclerView rcySeriesSingeVideo,
            @NonNull TextView tvMore, @NonNull TextView tvSeriesLabel,
            @NonNull TextView tvSeriesName, @NonNull TextView tvSeriesVideoCount) {
        this.rootView = rootView;
        this.ctlRoot = ctlRoot;
        this.rcySeriesSingeVideo = rcySeriesSingeVideo;
        this.tvMore = tvMore;
        this.tvSeriesLabel = tvSeriesLabel;
        this.tvSeriesName = tvSeriesName;
        this.tvSeriesVideoCount = tvSeriesVideoCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCourseSeriesMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCourseSeriesMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater never attaches the view and the parent
        // only sets the root's layout params. When attachToParent is true, parent must be non-null
        // for addView.
        View root = inflater.inflate(R.layout.item_course_series_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCourseSeriesMainBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // The root itself is used here, with no id check, so it can never cause the
            // missing-view throw. A root that is not a ConstraintLayout fails with
            // ClassCastException before any child lookup runs.
            ConstraintLayout ctlRoot = (ConstraintLayout) rootView;

            // The four child lookups then run in order and stop at the first miss. For example, if
            // tv_more is absent, the RecyclerView is found first. id then holds R.id.tv_more, the
            // label, name and count views are skipped, and the message names tv_more.
            id = R.id.rcy_series_singe_video;
            RecyclerView rcySeriesSingeVideo = rootView.findViewById(id);
            if (rcySeriesSingeVideo == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_series_label;
            TextView tvSeriesLabel = rootView.findViewById(id);
            if (tvSeriesLabel == null) {
                break missingId;
            }

            id = R.id.tv_series_name;
            TextView tvSeriesName = rootView.findViewById(id);
            if (tvSeriesName == null) {
                break missingId;
            }

            id = R.id.tv_series_video_count;
            TextView tvSeriesVideoCount = rootView.findViewById(id);
            if (tvSeriesVideoCount == null) {
                break missingId;
            }

            // The first argument is the same reference as ctlRoot, cast again, so both getRoot and
            // ctlRoot return one object.
            return new ItemCourseSeriesMainBinding((ConstraintLayout) rootView, ctlRoot,
                    rcySeriesSingeVideo, tvMore, tvSeriesLabel, tvSeriesName, tvSeriesVideoCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
