/*
 * Binds a layout made of a RecyclerView, two RelativeLayout views and a name text view, exposing
 * them as final fields of a LinearLayout-rooted wrapper. Both inflate overloads end in bind. bind
 * looks the four views up in a fixed order and throws, naming the first missing one. Otherwise it
 * passes them to the private constructor, and the fields are never reassigned after that.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

/**
 * Instances are created only through bind. Callers then read rcyBase, rlShowMore, rlCloseMore and
 * txtMedalName directly.
 */
public final class NewMedalItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcyBase;

    @NonNull
    public final RelativeLayout rlCloseMore;

    @NonNull
    public final RelativeLayout rlShowMore;

    @NonNull
    public final TextView txtMedalName;

    private NewMedalItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcyBase,
            @NonNull RelativeLayout rlCloseMore, @NonNull RelativeLayout rlShowMore,
            @NonNull TextView txtMedalName) {
        this.rootView = rootView;
        this.rcyBase = rcyBase;
        this.rlCloseMore = rlCloseMore;
        this.rlShowMore = rlShowMore;
        this.txtMedalName = txtMedalName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewMedalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): there is no parent, so there are no
        // container layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewMedalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_medal_item_layout, parent, false);
        // If attachToParent is true, parent cannot be null, because addView is invoked on it. With
        // false, parent only guides the layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewMedalItemLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Lookup order is rcy_base, rl_close_more, rl_show_more, txt_medal_name. If two views are
        // missing, only the first in this order is reported.
        missingId: {
            id = R.id.rcy_base;
            RecyclerView rcyBase = (RecyclerView) rootView.findViewById(id);
            if (rcyBase == null) {
                break missingId;
            }

            id = R.id.rl_close_more;
            RelativeLayout rlCloseMore = (RelativeLayout) rootView.findViewById(id);
            if (rlCloseMore == null) {
                break missingId;
            }

            id = R.id.rl_show_more;
            RelativeLayout rlShowMore = (RelativeLayout) rootView.findViewById(id);
            if (rlShowMore == null) {
                break missingId;
            }

            id = R.id.txt_medal_name;
            TextView txtMedalName = (TextView) rootView.findViewById(id);
            if (txtMedalName == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout.
            return new NewMedalItemLayoutBinding((LinearLayout) rootView, rcyBase, rlCloseMore,
                    rlShowMore, txtMedalName);
        }
        // id still holds the value assigned just before the failed findViewById, so the exception
        // names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
