/*
 * Binds the item_bc_waittocomlist layout to typed view fields. Either inflate method builds the
 * view tree from the layout resource and hands its root to bind. bind looks up each of the
 * thirteen child views by id and passes them with the root to the private constructor. Since bind
 * throws rather than building a partial binding, every public field is non-null once a binding
 * exists. All fields are final, so a binding stays tied to the single view tree it was created
 * from.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

/**
 * Instances come only from bind, because the constructor is private. A recycled or re-inflated
 * view therefore needs a fresh bind call, since no field can be reassigned.
 */
public final class ItemBcWaittocomlistBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. Its type matches the cast in bind, so the top element of the
     * layout must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvTop;

    @NonNull
    public final ImageView imgBookseal;

    @NonNull
    public final ImageView imgBreifinfo;

    @NonNull
    public final ImageView imgMenuflag;

    @NonNull
    public final TextView tvBookname;

    @NonNull
    public final TextView tvBooktype;

    @NonNull
    public final TextView tvCancletask;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvCountdownTips;

    @NonNull
    public final TextView tvDashline;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvExpectaic;

    @NonNull
    public final TextView tvIsbn;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so none of the
     * arguments reaches it as null.
     */
    private ItemBcWaittocomlistBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvTop,
            @NonNull ImageView imgBookseal, @NonNull ImageView imgBreifinfo,
            @NonNull ImageView imgMenuflag, @NonNull TextView tvBookname,
            @NonNull TextView tvBooktype, @NonNull TextView tvCancletask,
            @NonNull TextView tvCountdown, @NonNull TextView tvCountdownTips,
            @NonNull TextView tvDashline, @NonNull TextView tvDelete,
            @NonNull TextView tvExpectaic, @NonNull TextView tvIsbn) {
        this.rootView = rootView;
        this.cvTop = cvTop;
        this.imgBookseal = imgBookseal;
        this.imgBreifinfo = imgBreifinfo;
        this.imgMenuflag = imgMenuflag;
        this.tvBookname = tvBookname;
        this.tvBooktype = tvBooktype;
        this.tvCancletask = tvCancletask;
        this.tvCountdown = tvCountdown;
        this.tvCountdownTips = tvCountdownTips;
        this.tvDashline = tvDashline;
        this.tvDelete = tvDelete;
        this.tvExpectaic = tvExpectaic;
        this.tvIsbn = tvIsbn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout_width and layout_height attributes on the layout's root are not
     * turned into layout params. Use the three-argument form when the view's container is known.
     */
    @NonNull
    public static ItemBcWaittocomlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to inflate only so the root's layout attributes become LayoutParams of
     * that parent's type. Attaching is never done by the inflater, because attachToRoot is always
     * false.
     */
    @NonNull
    public static ItemBcWaittocomlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bc_waittocomlist, parent, false);
        // Attaching is done here by hand instead. When attachToParent is true, parent must be
        // non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBcWaittocomlistBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        // Lookups run in a fixed order and stop at the first absent view, so later ids are never
        // searched. For example, if the layout lacks img_menuflag, the first three lookups
        // succeed. id is then set to R.id.img_menuflag, findViewById returns null, and control
        // leaves the block for the throw with that id.
        missingId: {
            id = R.id.cv_top;
            CardView cvTop = rootView.findViewById(id);
            if (cvTop == null) {
                break missingId;
            }

            id = R.id.img_bookseal;
            ImageView imgBookseal = rootView.findViewById(id);
            if (imgBookseal == null) {
                break missingId;
            }

            id = R.id.img_breifinfo;
            ImageView imgBreifinfo = rootView.findViewById(id);
            if (imgBreifinfo == null) {
                break missingId;
            }

            id = R.id.img_menuflag;
            ImageView imgMenuflag = rootView.findViewById(id);
            if (imgMenuflag == null) {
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

            id = R.id.tv_cancletask;
            TextView tvCancletask = rootView.findViewById(id);
            if (tvCancletask == null) {
                break missingId;
            }

            id = R.id.tv_countdown;
            TextView tvCountdown = rootView.findViewById(id);
            if (tvCountdown == null) {
                break missingId;
            }

            id = R.id.tv_countdown_tips;
            TextView tvCountdownTips = rootView.findViewById(id);
            if (tvCountdownTips == null) {
                break missingId;
            }

            id = R.id.tv_dashline;
            TextView tvDashline = rootView.findViewById(id);
            if (tvDashline == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_expectaic;
            TextView tvExpectaic = rootView.findViewById(id);
            if (tvExpectaic == null) {
                break missingId;
            }

            id = R.id.tv_isbn;
            TextView tvIsbn = rootView.findViewById(id);
            if (tvIsbn == null) {
                break missingId;
            }

            // All thirteen views were found. The cast still requires the passed root to be a
            // ConstraintLayout; any other type fails here with ClassCastException.
            return new ItemBcWaittocomlistBinding((ConstraintLayout) rootView, cvTop, imgBookseal,
                    imgBreifinfo, imgMenuflag, tvBookname, tvBooktype, tvCancletask, tvCountdown,
                    tvCountdownTips, tvDashline, tvDelete, tvExpectaic, tvIsbn);
        }
        // getResourceName returns the package:type/entry form, so the message ends with the id
        // entry name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
