/*
 * Wraps one inflated item layout and exposes its twelve views (two images, a LinearLayout row and
 * nine text views) as final fields, so callers read them without their own findViewById calls.
 * Both inflate overloads end in bind, which can also be called directly on a view inflated
 * elsewhere. bind resolves every view by id in a fixed order, throws on the first one absent, and
 * otherwise passes them all to the private constructor. Each field is set once and never
 * reassigned.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.RoundAngleImageView;
import com.priderex.intelligence_education.R;

/**
 * Instances only come from bind, since the constructor is private, so every field of a returned
 * instance is non-null.
 */
public final class MyProductionExpandManageItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgExpandUserHead;

    @NonNull
    public final RoundAngleImageView imgLiveCover;

    @NonNull
    public final LinearLayout llLiveData;

    @NonNull
    public final TextView txtButtonExpandManage;

    @NonNull
    public final TextView txtCollectNum;

    @NonNull
    public final TextView txtCommentNum;

    @NonNull
    public final TextView txtExpandUserName;

    @NonNull
    public final TextView txtLikeNum;

    @NonNull
    public final TextView txtLiveClass;

    @NonNull
    public final TextView txtLiveTime;

    @NonNull
    public final TextView txtLiveTitle;

    @NonNull
    public final TextView txtWatchNum;

    /**
     * Only stores references that bind has already checked for null; it does no lookups of its
     * own.
     */
    private MyProductionExpandManageItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgExpandUserHead, @NonNull RoundAngleImageView imgLiveCover,
            @NonNull LinearLayout llLiveData, @NonNull TextView txtButtonExpandManage,
            @NonNull TextView txtCollectNum, @NonNull TextView txtCommentNum,
            @NonNull TextView txtExpandUserName, @NonNull TextView txtLikeNum,
            @NonNull TextView txtLiveClass, @NonNull TextView txtLiveTime,
            @NonNull TextView txtLiveTitle, @NonNull TextView txtWatchNum) {
        this.rootView = rootView;
        this.imgExpandUserHead = imgExpandUserHead;
        this.imgLiveCover = imgLiveCover;
        this.llLiveData = llLiveData;
        this.txtButtonExpandManage = txtButtonExpandManage;
        this.txtCollectNum = txtCollectNum;
        this.txtCommentNum = txtCommentNum;
        this.txtExpandUserName = txtExpandUserName;
        this.txtLikeNum = txtLikeNum;
        this.txtLiveClass = txtLiveClass;
        this.txtLiveTime = txtLiveTime;
        this.txtLiveTitle = txtLiveTitle;
        this.txtWatchNum = txtWatchNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from
     * a container and stays detached.
     */
    @NonNull
    public static MyProductionExpandManageItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyProductionExpandManageItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build matching layout params, but attach is
        // forced to false here. Attaching happens by hand below, so bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.my_production_expand_manage_item_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyProductionExpandManageItemLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // The labeled block gives every failed lookup one exit. A break skips the constructor call
        // and falls through to the throw below, with id still holding the id that was not found.
        missingId: {
            id = R.id.img_expand_user_head;
            ImageView imgExpandUserHead = (ImageView) rootView.findViewById(id);
            if (imgExpandUserHead == null) {
                break missingId;
            }

            // This id is taken from the com.micknow.edu R class, unlike the others, so the layout
            // must contain a view carrying that generated id.
            id = com.micknow.edu.R.id.img_live_cover;
            RoundAngleImageView imgLiveCover = (RoundAngleImageView) rootView.findViewById(id);
            if (imgLiveCover == null) {
                break missingId;
            }

            id = R.id.ll_live_data;
            LinearLayout llLiveData = (LinearLayout) rootView.findViewById(id);
            if (llLiveData == null) {
                break missingId;
            }

            id = R.id.txt_button_expand_manage;
            TextView txtButtonExpandManage = (TextView) rootView.findViewById(id);
            if (txtButtonExpandManage == null) {
                break missingId;
            }

            id = R.id.txt_collect_num;
            TextView txtCollectNum = (TextView) rootView.findViewById(id);
            if (txtCollectNum == null) {
                break missingId;
            }

            id = R.id.txt_comment_num;
            TextView txtCommentNum = (TextView) rootView.findViewById(id);
            if (txtCommentNum == null) {
                break missingId;
            }

            id = R.id.txt_expand_user_name;
            TextView txtExpandUserName = (TextView) rootView.findViewById(id);
            if (txtExpandUserName == null) {
                break missingId;
            }

            id = R.id.txt_like_num;
            TextView txtLikeNum = (TextView) rootView.findViewById(id);
            if (txtLikeNum == null) {
                break missingId;
            }

            id = R.id.txt_live_class;
            TextView txtLiveClass = (TextView) rootView.findViewById(id);
            if (txtLiveClass == null) {
                break missingId;
            }

            id = R.id.txt_live_time;
            TextView txtLiveTime = (TextView) rootView.findViewById(id);
            if (txtLiveTime == null) {
                break missingId;
            }

            id = R.id.txt_live_title;
            TextView txtLiveTitle = (TextView) rootView.findViewById(id);
            if (txtLiveTitle == null) {
                break missingId;
            }

            id = R.id.txt_watch_num;
            TextView txtWatchNum = (TextView) rootView.findViewById(id);
            if (txtWatchNum == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The cast requires the root view to be
            // a LinearLayout; any other root type fails with ClassCastException.
            return new MyProductionExpandManageItemLayoutBinding((LinearLayout) rootView,
                    imgExpandUserHead, imgLiveCover, llLiveData, txtButtonExpandManage,
                    txtCollectNum, txtCommentNum, txtExpandUserName, txtLikeNum,
                    txtLiveClass, txtLiveTime, txtLiveTitle, txtWatchNum);
        }
        // Example: if txt_like_num is absent, the checks stop there and id equals
        // R.id.txt_like_num, so its resource name goes into the message. The lookups after it
        // never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
