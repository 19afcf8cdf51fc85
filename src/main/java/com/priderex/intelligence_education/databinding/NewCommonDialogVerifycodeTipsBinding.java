/*
 * Holds the Captcha view and close image of a dialog layout as final fields. Either inflate
 * overload turns the layout into views and hands the root to bind. bind checks each id in turn and
 * throws on the first one absent, so a returned instance never holds a null view.
 */
package com.priderex.intelligence_education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.captcha.Captcha;

public final class NewCommonDialogVerifycodeTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Captcha captCha;

    @NonNull
    public final ImageView imgClose;

    private NewCommonDialogVerifycodeTipsBinding(@NonNull LinearLayout rootView,
            @NonNull Captcha captCha, @NonNull ImageView imgClose) {
        this.rootView = rootView;
        this.captCha = captCha;
        this.imgClose = imgClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewCommonDialogVerifycodeTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewCommonDialogVerifycodeTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach set to false. The optional attach below adds
        // the root to parent only after inflation, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.new_common_dialog_verifycode_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewCommonDialogVerifycodeTipsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        // Either both lookups succeed and the method returns, or a break leaves id set to the
        // missing one for the error message below.
        missingId: {
            id = R.id.captCha;
            Captcha captCha = (Captcha) rootView.findViewById(id);
            if (captCha == null) {
                break missingId;
            }

            id = R.id.img_close;
            ImageView imgClose = (ImageView) rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
            return new NewCommonDialogVerifycodeTipsBinding((LinearLayout) rootView, captCha,
                    imgClose);
        }
        // Turns the numeric id into its resource name. For example, a missing close image reports
        // the img_close entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
