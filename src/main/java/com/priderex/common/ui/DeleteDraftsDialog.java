/*
 * Shows a bottom-anchored confirmation dialog with a detail text, a hint text and two buttons.
 * onCreate sets up the window and calls initView, which looks up the views and wires the buttons.
 * The text setters depend on those lookups, so they only work once the dialog has been shown. The
 * cancel button only dismisses. The delete button first notifies the caller through the nested
 * single-method listener and then dismisses.
 */
package com.priderex.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.priderex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class DeleteDraftsDialog extends Dialog {

    private Window mWindow;
    private Context mContext;
    private Button mBtnCancel;
    private Button mBtnDelete;
    private TextView txtDeleteDetail;
    private TextView txtDeleteHint;

    /**
     * 提示框点击事件
     */
    private OnClickListener mClickListener;

    /**
     * Stores the listener and returns this dialog so setup calls can be chained. The listener may
     * stay null, because the delete handler checks for null.
     */
    public DeleteDraftsDialog setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;

        return this;
    }


    public DeleteDraftsDialog(Context context) {
        super(context, R.style.dialogDim);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.delect_drafts_layout);
        mWindow.setWindowAnimations(R.style.dialog_anim_bottom);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0xffffff has a zero alpha byte, so the decor view background is fully transparent and
        // only the inflated layout is visible.
        mWindow.getDecorView().setBackgroundColor(0xffffff);
        mWindow.setGravity(Gravity.BOTTOM);
        initView(mWindow);
        // Touches outside the window do not dismiss it, so the dialog closes through either button
        // or the platform's back handling.
        setCanceledOnTouchOutside(false);
    }



    protected void initView(Window window) {
        txtDeleteDetail = window.findViewById(R.id.txt_delete_detail);
        txtDeleteHint = window.findViewById(R.id.txt_delete_hint);
        mBtnCancel = window.findViewById(R.id.btn_cancel);
        mBtnDelete = window.findViewById(R.id.btn_delete);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller is notified before dismiss(), so its code runs while the dialog is
                // still showing. Without a listener this button behaves like cancel.
                if (null != mClickListener) {
                    mClickListener.onClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Call only after the dialog has been shown, because txtDeleteDetail is looked up in initView
     * during onCreate.
     */
    public  void setDeleteDetail(String  text){
        txtDeleteDetail.setText(text);
    }

    /**
     * btn1 labels the cancel button and btn2 the delete button. Like the other setters, this needs
     * the views created in onCreate.
     */
    public  void setButtonText(String btn1,String btn2){
        mBtnCancel.setText(btn1);
        mBtnDelete.setText(btn2);
    }

    public  void  setDeteleHint(String text){
        txtDeleteHint.setText(text);
    }



    public interface OnClickListener {
        void onClick();
    }
}
