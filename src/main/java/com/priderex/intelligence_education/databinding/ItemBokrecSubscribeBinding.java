/*
 * Binds the item_bokrec_subscribe layout. inflate creates the view tree, and bind finds one image
 * view and two text views by id before the constructor stores them with the root. The image field
 * is typed as RoundAngleImageView, so the view with id img_bookseal must be that class or a
 * subclass. The generic findViewById result is cast on assignment, so another view type fails with
 * ClassCastException.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.common.baseview.views.RoundAngleImageView;
import com.priderex.intelligence_education.R;

public final class ItemBokrecSubscribeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundAngleImageView imgBookseal;

    @NonNull
    public final TextView tvBookname;

    @NonNull
    public final TextView tvBooktype;

    private ItemBokrecSubscribeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundAngleImageView imgBookseal, @NonNull TextView tvBookname,
            @NonNull TextView tvBooktype) {
        this.rootView = rootView;
        this.imgBookseal = imgBookseal;
        this.tvBookname = tvBookname;
        this.tvBooktype = tvBooktype;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBokrecSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBokrecSubscribeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params. When
        // attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.item_bokrec_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBokrecSubscribeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // The three lookups run in order and stop at the first miss. For example, if tv_bookname
        // is absent, img_bookseal is found first. id then becomes R.id.tv_bookname, the break
        // skips tv_booktype, and the thrown message names tv_bookname.
        missingId: {
            id = R.id.img_bookseal;
            RoundAngleImageView imgBookseal = rootView.findViewById(id);
            if (imgBookseal == null) {
                break missingId;
            }

            id = R.id.tv_bookname;
            TextView tvBookname = rootView.findViewById(id);
            if (tvBookname == null) {
                break missingId;
            }

            id = R.id.tv_booktype;
            TextView tvBooktype = rootView.findViewById(id);
            if (tvBooktype == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass.
            return new ItemBokrecSubscribeBinding((ConstraintLayout) rootView, imgBookseal,
                    tvBookname, tvBooktype);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
