/*
 * Inflates or wraps the delect_appointment_live_layout view tree and holds typed references to its
 * LinearLayout root and four children: two buttons, a reason EditText and a TextView. Both inflate
 * overloads end in bind, which looks up every child by ID once and fails fast if one is absent.
 * Callers can then read the public fields directly instead of calling findViewById again.
 */
package com.priderex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.priderex.common.R;

public final class DelectAppointmentLiveLayoutBinding implements ViewBinding {
    public final Button btnCancel;
    public final Button btnDelete;
    public final EditText etDeleteLiveReason;
    private final LinearLayout rootView;
    public final TextView txtIntroduceNum;

    private DelectAppointmentLiveLayoutBinding(LinearLayout linearLayout, Button button, Button button2, EditText editText, TextView textView) {
        this.rootView = linearLayout;
        this.btnCancel = button;
        this.btnDelete = button2;
        this.etDeleteLiveReason = editText;
        this.txtIntroduceNum = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DelectAppointmentLiveLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated with attachToRoot false even when a parent is given, so the parent only
     * supplies layout parameters. Adding the view is done explicitly afterwards, and passing true
     * with a null viewGroup fails at addView.
     */
    public static DelectAppointmentLiveLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.delect_appointment_live_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DelectAppointmentLiveLayoutBinding bind(View view) {
        // id is reassigned before each lookup, so when a check fails it still holds the ID that
        // was missing. For example, if btn_cancel and btn_delete resolve but et_delete_live_reason
        // does not, the exception names et_delete_live_reason.
        int id = R.id.btn_cancel;
        Button button = (Button) view.findViewById(id);
        if (button != null) {
            id = R.id.btn_delete;
            Button button2 = (Button) view.findViewById(id);
            if (button2 != null) {
                id = R.id.et_delete_live_reason;
                EditText editText = (EditText) view.findViewById(id);
                if (editText != null) {
                    id = R.id.txt_introduce_num;
                    TextView textView = (TextView) view.findViewById(id);
                    if (textView != null) {
                        return new DelectAppointmentLiveLayoutBinding((LinearLayout) view, button, button2, editText, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
