/*
 * Shows a full-width dialog anchored to the bottom of the screen, with a reason text and one
 * cancel button. Tapping the button notifies the optional listener, dismisses the dialog and
 * reports the click to Sensors Data analytics. Views are bound only in onCreate, which the first
 * show() triggers. setButtonText and setAbarbeitungReason must therefore come after show().
 */
package com.priderex.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.priderex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class AbarbeitungReasonDialog extends Dialog {


    private Window mWindow;

    private Context mContext;
    private Button mBtnCancel;
    private TextView mTxtDeleteDetail;
    private TextView mTxtAbarbeitungReason;

    public AbarbeitungReasonDialog setOnClickListener(OnClickListener listener) {
        this.mClickListener = listener;
        return this;
    }

    private OnClickListener mClickListener;
    public interface OnClickListener {
        void onClick();
    }
    public AbarbeitungReasonDialog(Context context) {
        super(context, R.style.dialogDim);
        this.mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow=getWindow();
        mWindow.setContentView(R.layout.abarbeitung_reason_layout);
        mWindow.setWindowAnimations(R.style.dialog_anim_bottom);
        // Both width and height are set here so the sheet spans the screen but is only as tall as
        // its content.
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);//设置主体布局大小
        // Alpha 0 makes the decor fully transparent, so only the layout's own background is
        // visible.
        mWindow.getDecorView().setBackgroundColor(0x00FFFFFF);
        mWindow.setGravity(Gravity.BOTTOM);
        initView(mWindow);
        // Tapping outside the sheet cancels it as well.
        setCanceledOnTouchOutside(true);
    }

    protected void initView(Window window) {
        mTxtDeleteDetail = findViewById(R.id.txt_delete_detail);
        mTxtAbarbeitungReason = findViewById(R.id.txt_abarbeitung_reason);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing. With no
                // listener, the button only closes the dialog.
                if (mClickListener != null) {
                    mClickListener.onClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });
    }

    public void setButtonText(String cancel, String ok) {
        mBtnCancel.setText(cancel);
    }

    public void setAbarbeitungReason(String reason){
        mTxtAbarbeitungReason.setText(reason);
    }
}
