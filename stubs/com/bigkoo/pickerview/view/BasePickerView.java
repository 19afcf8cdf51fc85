/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview), which no registry here serves:
 * the bottom sheet a picker shows, with cancel, title and confirm along its top and a row of
 * wheels below. Unless built as a dialog it is laid over the activity's content (dimming it; a tap
 * on the dimmed part closes it when outside-cancel is on). Confirm hands the choice to the subclass
 * and closes; cancel tells the cancel listener and closes.
 */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {

    protected final Context context;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final LinearLayout wheels;
    private final Dialog dialog;

    protected BasePickerView(Context context, String title, boolean isDialog, boolean outSideCancelable,
                             final View.OnClickListener cancelListener) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);

        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        contentContainer.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = barText(context.getString(R.string.pickerview_cancel), pad, 0xFF057DFF);
        TextView titleView = barText(title == null ? "" : title, pad, Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        TextView submit = barText(context.getString(R.string.pickerview_submit), pad, 0xFF057DFF);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });

        if (isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
            dialog.setCanceledOnTouchOutside(outSideCancelable);
        } else {
            dialog = null;
            rootView.setBackgroundColor(0x60000000);
            if (outSideCancelable) {
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            } else {
                rootView.setClickable(true);
            }
        }
    }

    private TextView barText(String text, int pad, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Adds a wheel to the row; hidden wheels take no room. */
    protected WheelView addWheel(boolean cyclic) {
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(cyclic);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** The user confirmed; v is the confirm button. */
    protected abstract void onSubmit(View v);

    public void show() {
        if (dialog != null) {
            dialog.show();
        } else if (rootView.getParent() == null) {
            ViewGroup content = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            content.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** The dialog the picker shows in, or null when it is laid over the activity. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The bottom sheet (title bar and wheels). */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
