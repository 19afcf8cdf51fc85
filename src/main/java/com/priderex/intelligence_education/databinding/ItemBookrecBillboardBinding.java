/*
 * Binds the item_bookrec_billboard layout: an image view, a LinearLayout and four text views, held
 * next to the root ConstraintLayout. inflate builds the tree and passes its root to bind. bind
 * looks up each view by id in order and throws on the first one absent. One of the ids comes from
 * a different R class than the rest, so this layout must give that view the matching integer id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ItemBookrecBillboardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgSort;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvRecmount;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvSort;

    private ItemBookrecBillboardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgSort, @NonNull LinearLayout llMain, @NonNull TextView tvNickname,
            @NonNull TextView tvRecmount, @NonNull TextView tvReward, @NonNull TextView tvSort) {
        this.rootView = rootView;
        this.imgSort = imgSort;
        this.llMain = llMain;
        this.tvNickname = tvNickname;
        this.tvRecmount = tvRecmount;
        this.tvReward = tvReward;
        this.tvSort = tvSort;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookrecBillboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookrecBillboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and attaching happens below. When
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.item_bookrec_billboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookrecBillboardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Six lookups run in order and stop at the first miss. For example, if ll_main is absent,
        // img_sort is found first. id is then R.id.ll_main, the remaining four views are never
        // searched, and the message names ll_main.
        missingId: {
            id = R.id.img_sort;
            ImageView imgSort = rootView.findViewById(id);
            if (imgSort == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = rootView.findViewById(id);
            if (llMain == null) {
                break missingId;
            }

            // Unlike the other lookups, this id is read from another package's R class.
            // findViewById matches only the integer value, so that constant must equal the id the
            // inflated layout gave its nickname view, or this lookup breaks out as missing.
            id = com.micknow.edu.R.id.tv_nickname;
            TextView tvNickname = rootView.findViewById(id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_recmount;
            TextView tvRecmount = rootView.findViewById(id);
            if (tvRecmount == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            TextView tvReward = rootView.findViewById(id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_sort;
            TextView tvSort = rootView.findViewById(id);
            if (tvSort == null) {
                break missingId;
            }

            // Every view was found; the cast requires the root to be a ConstraintLayout.
            return new ItemBookrecBillboardBinding((ConstraintLayout) rootView, imgSort, llMain,
                    tvNickname, tvRecmount, tvReward, tvSort);
        }
        // The name is resolved from the integer id, in package:type/entry form, for whichever
        // lookup broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
