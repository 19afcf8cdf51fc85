/*
 * Binds the views of the activity_identityvolunteerauth layout to typed final fields, so callers
 * can reach each child without calling findViewById themselves. Callers either use one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up every required child by id in a fixed order and calls the private constructor only
 * after each lookup has returned a view, so no instance ever holds a null field. The first id that
 * finds no view stops the search and is reported by name in a NullPointerException, and the root
 * itself must be a ConstraintLayout.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;

public final class ActivityIdentityvolunteerauthBinding implements ViewBinding {
    /**
     * Root of the hierarchy in which bind found every child below; it stays private and is exposed
     * only through getRoot, which returns this same object on every call.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final, assigned once by the constructor and non-null, because bind
     * builds no instance unless every lookup succeeded; the binding stores views only, never
     * copies of their text or checked state.
     */
    @NonNull
    public final RadioButton cbTimebankCaptainIs;

    @NonNull
    public final RadioButton cbTimebankCaptainNo;

    @NonNull
    public final ConstraintLayout ctlBottom;

    @NonNull
    public final ConstraintLayout ctlTouzi;

    /**
     * The only EditText here; any text entered must be read from this view directly, since the
     * binding holds no value of its own.
     */
    @NonNull
    public final EditText etIntro;

    /**
     * One of five ImageView fields, each with its own lookup; adding another needs a new field,
     * constructor parameter and assignment, lookup in bind and argument in the constructor call,
     * all in matching positions.
     */
    @NonNull
    public final ImageView imgAuthAdd;

    @NonNull
    public final ImageView imgAuthFirst;

    @NonNull
    public final ImageView imgAuthForth;

    @NonNull
    public final ImageView imgAuthSecond;

    @NonNull
    public final ImageView imgAuthThird;

    /**
     * Typed as Button, so the view under img_commit must be a Button or a subclass; the generic
     * findViewById result is cast when bind assigns it, and any other view type throws
     * ClassCastException there rather than yielding null.
     */
    @NonNull
    public final Button imgCommit;

    @NonNull
    public final TextView tvAnchor;

    @NonNull
    public final TextView tvDescrip;

    @NonNull
    public final TextView tvIntroLable;

    @NonNull
    public final TextView tvLableFifth;

    @NonNull
    public final TextView tvLableFirst;

    @NonNull
    public final TextView tvLableForth;

    @NonNull
    public final TextView tvLableSecond;

    /**
     * Bound to id tv_lable_second_ with one trailing underscore, while tvLableSecond2 below maps
     * to tv_lable_second__ with two; tvLableThird1 follows the same single-underscore pattern with
     * tv_lable_third_.
     */
    @NonNull
    public final TextView tvLableSecond1;

    @NonNull
    public final TextView tvLableSecond2;

    @NonNull
    public final TextView tvLableThird;

    @NonNull
    public final TextView tvLableThird1;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvSpace2;

    @NonNull
    public final TextView tvSpace3;

    @NonNull
    public final TextView tvTimebankCaptain;

    @NonNull
    public final TextView tvTimebankCaptainIsLabel;

    @NonNull
    public final TextView tvTimebankCaptainNoLable;

    /**
     * Typed RadioButton despite the tv prefix; this and the other three numbered RadioButtons take
     * their ids from com.micknow.edu.R, while the TextView declared after each one takes its id
     * from the imported R.
     */
    @NonNull
    public final RadioButton tvTimebankCaptainTouzi1;

    @NonNull
    public final TextView tvTimebankCaptainTouzi1Label;

    @NonNull
    public final RadioButton tvTimebankCaptainTouzi2;

    @NonNull
    public final TextView tvTimebankCaptainTouzi2Label;

    @NonNull
    public final RadioButton tvTimebankCaptainTouzi3;

    @NonNull
    public final TextView tvTimebankCaptainTouzi3Label;

    @NonNull
    public final RadioButton tvTimebankCaptainTouzi4;

    @NonNull
    public final TextView tvTimebankCaptainTouzi4Label;

    @NonNull
    public final TextView tvTimebankLz;

    @NonNull
    public final RadioButton tvTimebankLzIs;

    @NonNull
    public final TextView tvTimebankLzIsLabel;

    @NonNull
    public final RadioButton tvTimebankLzNo;

    @NonNull
    public final TextView tvTimebankLzNoLable;

    /**
     * Private, so instances come only from bind, which guarantees every argument is non-null; the
     * parameter order must match the argument list in bind exactly, because many neighbouring
     * parameters share a type and a swap would still compile yet store the wrong view in a field.
     */
    private ActivityIdentityvolunteerauthBinding(@NonNull ConstraintLayout rootView,
            @NonNull RadioButton cbTimebankCaptainIs, @NonNull RadioButton cbTimebankCaptainNo,
            @NonNull ConstraintLayout ctlBottom, @NonNull ConstraintLayout ctlTouzi,
            @NonNull EditText etIntro, @NonNull ImageView imgAuthAdd, @NonNull ImageView imgAuthFirst,
            @NonNull ImageView imgAuthForth, @NonNull ImageView imgAuthSecond,
            @NonNull ImageView imgAuthThird, @NonNull Button imgCommit,
            @NonNull TextView tvAnchor, @NonNull TextView tvDescrip, @NonNull TextView tvIntroLable,
            @NonNull TextView tvLableFifth, @NonNull TextView tvLableFirst,
            @NonNull TextView tvLableForth, @NonNull TextView tvLableSecond,
            @NonNull TextView tvLableSecond1, @NonNull TextView tvLableSecond2,
            @NonNull TextView tvLableThird, @NonNull TextView tvLableThird1, @NonNull TextView tvLine,
            @NonNull TextView tvSpace2, @NonNull TextView tvSpace3,
            @NonNull TextView tvTimebankCaptain, @NonNull TextView tvTimebankCaptainIsLabel,
            @NonNull TextView tvTimebankCaptainNoLable,
            @NonNull RadioButton tvTimebankCaptainTouzi1,
            @NonNull TextView tvTimebankCaptainTouzi1Label,
            @NonNull RadioButton tvTimebankCaptainTouzi2,
            @NonNull TextView tvTimebankCaptainTouzi2Label,
            @NonNull RadioButton tvTimebankCaptainTouzi3,
            @NonNull TextView tvTimebankCaptainTouzi3Label,
            @NonNull RadioButton tvTimebankCaptainTouzi4,
            @NonNull TextView tvTimebankCaptainTouzi4Label, @NonNull TextView tvTimebankLz,
            @NonNull RadioButton tvTimebankLzIs, @NonNull TextView tvTimebankLzIsLabel,
            @NonNull RadioButton tvTimebankLzNo, @NonNull TextView tvTimebankLzNoLable) {
        this.rootView = rootView;
        this.cbTimebankCaptainIs = cbTimebankCaptainIs;
        this.cbTimebankCaptainNo = cbTimebankCaptainNo;
        this.ctlBottom = ctlBottom;
        this.ctlTouzi = ctlTouzi;
        this.etIntro = etIntro;
        this.imgAuthAdd = imgAuthAdd;
        this.imgAuthFirst = imgAuthFirst;
        this.imgAuthForth = imgAuthForth;
        this.imgAuthSecond = imgAuthSecond;
        this.imgAuthThird = imgAuthThird;
        this.imgCommit = imgCommit;
        this.tvAnchor = tvAnchor;
        this.tvDescrip = tvDescrip;
        this.tvIntroLable = tvIntroLable;
        this.tvLableFifth = tvLableFifth;
        this.tvLableFirst = tvLableFirst;
        this.tvLableForth = tvLableForth;
        this.tvLableSecond = tvLableSecond;
        this.tvLableSecond1 = tvLableSecond1;
        this.tvLableSecond2 = tvLableSecond2;
        this.tvLableThird = tvLableThird;
        this.tvLableThird1 = tvLableThird1;
        this.tvLine = tvLine;
        this.tvSpace2 = tvSpace2;
        this.tvSpace3 = tvSpace3;
        this.tvTimebankCaptain = tvTimebankCaptain;
        this.tvTimebankCaptainIsLabel = tvTimebankCaptainIsLabel;
        this.tvTimebankCaptainNoLable = tvTimebankCaptainNoLable;
        this.tvTimebankCaptainTouzi1 = tvTimebankCaptainTouzi1;
        this.tvTimebankCaptainTouzi1Label = tvTimebankCaptainTouzi1Label;
        this.tvTimebankCaptainTouzi2 = tvTimebankCaptainTouzi2;
        this.tvTimebankCaptainTouzi2Label = tvTimebankCaptainTouzi2Label;
        this.tvTimebankCaptainTouzi3 = tvTimebankCaptainTouzi3;
        this.tvTimebankCaptainTouzi3Label = tvTimebankCaptainTouzi3Label;
        this.tvTimebankCaptainTouzi4 = tvTimebankCaptainTouzi4;
        this.tvTimebankCaptainTouzi4Label = tvTimebankCaptainTouzi4Label;
        this.tvTimebankLz = tvTimebankLz;
        this.tvTimebankLzIs = tvTimebankLzIs;
        this.tvTimebankLzIsLabel = tvTimebankLzIsLabel;
        this.tvTimebankLzNo = tvTimebankLzNo;
        this.tvTimebankLzNoLable = tvTimebankLzNoLable;
    }

    /**
     * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the root
     * with its layout type and need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the root receives no layout params from any
     * container and is returned detached from every hierarchy.
     */
    @NonNull
    public static ActivityIdentityvolunteerauthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIdentityvolunteerauthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted, so inflate returns the
        // layout's own root instead of parent; a non-null parent still lets the inflater build the
        // root's layout params.
        View root = inflater.inflate(R.layout.activity_identityvolunteerauth, parent, false);
        // attachToParent true with a null parent throws NullPointerException on this call, before
        // any lookup runs, so that combination needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads finish here, so their result goes through the same id checks and
        // root cast as a direct bind call.
        return bind(root);
    }

    /**
     * Accepts any inflated view whose hierarchy holds all the ids below, whether it came from
     * inflate here or from elsewhere; nothing is inflated or attached by this method.
     */
    @NonNull
    public static ActivityIdentityvolunteerauthBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A break from any failed lookup jumps past this labeled block to the error path, leaving
        // id set to the id that failed; only when every lookup succeeds does the return inside the
        // block run.
        missingId: {
            // findViewById checks rootView and its descendants; if an id occurs more than once,
            // the first match the search reaches is the one stored.
            id = com.micknow.edu.R.id.cb_timebank_captain_is;
            RadioButton cbTimebankCaptainIs = rootView.findViewById(id);
            if (cbTimebankCaptainIs == null) {
                break missingId;
            }

            id = com.micknow.edu.R.id.cb_timebank_captain_no;
            RadioButton cbTimebankCaptainNo = rootView.findViewById(id);
            if (cbTimebankCaptainNo == null) {
                break missingId;
            }

            // Resolved against the imported R, unlike the ids just before and after it, which come
            // from com.micknow.edu.R; the constant used must be the one the inflated layout
            // actually assigned.
            id = R.id.ctl_bottom;
            ConstraintLayout ctlBottom = rootView.findViewById(id);
            if (ctlBottom == null) {
                break missingId;
            }

            id = com.micknow.edu.R.id.ctl_touzi;
            ConstraintLayout ctlTouzi = rootView.findViewById(id);
            if (ctlTouzi == null) {
                break missingId;
            }

            id = com.micknow.edu.R.id.et_intro;
            EditText etIntro = rootView.findViewById(id);
            if (etIntro == null) {
                break missingId;
            }

            id = com.micknow.edu.R.id.img_auth_add;
            ImageView imgAuthAdd = rootView.findViewById(id);
            if (imgAuthAdd == null) {
                break missingId;
            }

            id = com.micknow.edu.R.id.img_auth_first;
            ImageView imgAuthFirst = rootView.findViewById(id);
            if (imgAuthFirst == null) {
                break missingId;
            }

            id = com.micknow.edu.R.id.img_auth_forth;
            ImageView imgAuthForth = rootView.findViewById(id);
            if (imgAuthForth == null) {
                break missingId;
            }

            id = com.micknow.edu.R.id.img_auth_second;
            ImageView imgAuthSecond = rootView.findViewById(id);
            if (imgAuthSecond == null) {
                break missingId;
            }

            id = com.micknow.edu.R.id.img_auth_third;
            ImageView imgAuthThird = rootView.findViewById(id);
            if (imgAuthThird == null) {
                break missingId;
            }

            id = com.micknow.edu.R.id.img_commit;
            Button imgCommit = rootView.findViewById(id);
            if (imgCommit == null) {
                break missingId;
            }

            id = R.id.tv_anchor;
            TextView tvAnchor = rootView.findViewById(id);
            if (tvAnchor == null) {
                break missingId;
            }

            id = R.id.tv_descrip;
            TextView tvDescrip = rootView.findViewById(id);
            if (tvDescrip == null) {
                break missingId;
            }

            id = R.id.tv_intro_lable;
            TextView tvIntroLable = rootView.findViewById(id);
            if (tvIntroLable == null) {
                break missingId;
            }

            id = R.id.tv_lable_fifth;
            TextView tvLableFifth = rootView.findViewById(id);
            if (tvLableFifth == null) {
                break missingId;
            }

            id = R.id.tv_lable_first;
            TextView tvLableFirst = rootView.findViewById(id);
            if (tvLableFirst == null) {
                break missingId;
            }

            id = R.id.tv_lable_forth;
            TextView tvLableForth = rootView.findViewById(id);
            if (tvLableForth == null) {
                break missingId;
            }

            id = R.id.tv_lable_second;
            TextView tvLableSecond = rootView.findViewById(id);
            if (tvLableSecond == null) {
                break missingId;
            }

            // A view found under a different id, or missing, is caught only by the null check; a
            // view of the wrong type under the right id fails with ClassCastException instead.
            id = R.id.tv_lable_second_;
            TextView tvLableSecond1 = rootView.findViewById(id);
            if (tvLableSecond1 == null) {
                break missingId;
            }

            id = R.id.tv_lable_second__;
            TextView tvLableSecond2 = rootView.findViewById(id);
            if (tvLableSecond2 == null) {
                break missingId;
            }

            id = R.id.tv_lable_third;
            TextView tvLableThird = rootView.findViewById(id);
            if (tvLableThird == null) {
                break missingId;
            }

            id = R.id.tv_lable_third_;
            TextView tvLableThird1 = rootView.findViewById(id);
            if (tvLableThird1 == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = rootView.findViewById(id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_space2;
            TextView tvSpace2 = rootView.findViewById(id);
            if (tvSpace2 == null) {
                break missingId;
            }

            id = R.id.tv_space3;
            TextView tvSpace3 = rootView.findViewById(id);
            if (tvSpace3 == null) {
                break missingId;
            }

            id = R.id.tv_timebank_captain;
            TextView tvTimebankCaptain = rootView.findViewById(id);
            if (tvTimebankCaptain == null) {
                break missingId;
            }

            id = R.id.tv_timebank_captain_is_label;
            TextView tvTimebankCaptainIsLabel = rootView.findViewById(id);
            if (tvTimebankCaptainIsLabel == null) {
                break missingId;
            }

            id = R.id.tv_timebank_captain_no_lable;
            TextView tvTimebankCaptainNoLable = rootView.findViewById(id);
            if (tvTimebankCaptainNoLable == null) {
                break missingId;
            }

            id = com.micknow.edu.R.id.tv_timebank_captain_touzi1;
            RadioButton tvTimebankCaptainTouzi1 = rootView.findViewById(id);
            if (tvTimebankCaptainTouzi1 == null) {
                break missingId;
            }

            id = R.id.tv_timebank_captain_touzi1_label;
            TextView tvTimebankCaptainTouzi1Label = rootView.findViewById(id);
            if (tvTimebankCaptainTouzi1Label == null) {
                break missingId;
            }

            id = com.micknow.edu.R.id.tv_timebank_captain_touzi2;
            RadioButton tvTimebankCaptainTouzi2 = rootView.findViewById(id);
            if (tvTimebankCaptainTouzi2 == null) {
                break missingId;
            }

            id = R.id.tv_timebank_captain_touzi2_label;
            TextView tvTimebankCaptainTouzi2Label = rootView.findViewById(id);
            if (tvTimebankCaptainTouzi2Label == null) {
                break missingId;
            }

            id = com.micknow.edu.R.id.tv_timebank_captain_touzi3;
            RadioButton tvTimebankCaptainTouzi3 = rootView.findViewById(id);
            if (tvTimebankCaptainTouzi3 == null) {
                break missingId;
            }

            id = R.id.tv_timebank_captain_touzi3_label;
            TextView tvTimebankCaptainTouzi3Label = rootView.findViewById(id);
            if (tvTimebankCaptainTouzi3Label == null) {
                break missingId;
            }

            id = com.micknow.edu.R.id.tv_timebank_captain_touzi4;
            RadioButton tvTimebankCaptainTouzi4 = rootView.findViewById(id);
            if (tvTimebankCaptainTouzi4 == null) {
                break missingId;
            }

            id = R.id.tv_timebank_captain_touzi4_label;
            TextView tvTimebankCaptainTouzi4Label = rootView.findViewById(id);
            if (tvTimebankCaptainTouzi4Label == null) {
                break missingId;
            }

            id = R.id.tv_timebank_lz;
            TextView tvTimebankLz = rootView.findViewById(id);
            if (tvTimebankLz == null) {
                break missingId;
            }

            id = com.micknow.edu.R.id.tv_timebank_lz_is;
            RadioButton tvTimebankLzIs = rootView.findViewById(id);
            if (tvTimebankLzIs == null) {
                break missingId;
            }

            id = R.id.tv_timebank_lz_is_label;
            TextView tvTimebankLzIsLabel = rootView.findViewById(id);
            if (tvTimebankLzIsLabel == null) {
                break missingId;
            }

            id = com.micknow.edu.R.id.tv_timebank_lz_no;
            RadioButton tvTimebankLzNo = rootView.findViewById(id);
            if (tvTimebankLzNo == null) {
                break missingId;
            }

            id = R.id.tv_timebank_lz_no_lable;
            TextView tvTimebankLzNoLable = rootView.findViewById(id);
            if (tvTimebankLzNoLable == null) {
                break missingId;
            }

            // This cast throws ClassCastException when the root passed in is not a
            // ConstraintLayout, even after every child lookup above has succeeded.
            return new ActivityIdentityvolunteerauthBinding((ConstraintLayout) rootView,
                    cbTimebankCaptainIs, cbTimebankCaptainNo, ctlBottom, ctlTouzi, etIntro,
                    imgAuthAdd, imgAuthFirst, imgAuthForth, imgAuthSecond, imgAuthThird, imgCommit,
                    tvAnchor, tvDescrip, tvIntroLable, tvLableFifth, tvLableFirst, tvLableForth,
                    tvLableSecond, tvLableSecond1, tvLableSecond2, tvLableThird, tvLableThird1,
                    tvLine, tvSpace2, tvSpace3, tvTimebankCaptain, tvTimebankCaptainIsLabel,
                    tvTimebankCaptainNoLable, tvTimebankCaptainTouzi1, tvTimebankCaptainTouzi1Label,
                    tvTimebankCaptainTouzi2, tvTimebankCaptainTouzi2Label, tvTimebankCaptainTouzi3,
                    tvTimebankCaptainTouzi3Label, tvTimebankCaptainTouzi4,
                    tvTimebankCaptainTouzi4Label, tvTimebankLz, tvTimebankLzIs, tvTimebankLzIsLabel,
                    tvTimebankLzNo, tvTimebankLzNoLable);
        }
        // Reached only through a break. Example: if cb_timebank_captain_is is found but
        // cb_timebank_captain_no is not, id still holds the second constant, getResourceName turns
        // it into its package:id/entry form, and the message ends with that name; views later in
        // the order are never checked, so only the first missing one is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a missing view at bind time as this exception, carrying the resource name,
        // rather than as a null field found later while using the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
