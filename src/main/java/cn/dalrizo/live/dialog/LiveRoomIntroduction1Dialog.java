/*
 * Shows an introduction text in a full-width sheet pinned to the bottom of the screen, closed with
 * its OK button. Touches outside the sheet do not close it, and setIntroduction only works once
 * onCreate has run.
 */
package cn.dalrizo.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.dalrizo.live.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 直播间介绍弹层
 */
public class LiveRoomIntroduction1Dialog extends Dialog {
    private Context mContext;

    public LiveRoomIntroduction1Dialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
    }

    private TextView mTxtOk;
    private Window mWindow;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        // The content view must be set before initView, because initView looks up its views inside
        // this layout.
        mWindow.setContentView(R.layout.liveroom_introduction1_dialog);
        mWindow.setWindowAnimations(R.style.dialog_anim_bottom);
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.getDecorView().setBackgroundColor(0xFFFFFF);
        mWindow.setGravity(Gravity.BOTTOM);
        initView(mWindow);
        // With this set to false, only the OK button or the back key can close the dialog.
        setCanceledOnTouchOutside(false);
    }

    private TextView mTxtIntroduction;

    /**
     * mTxtIntroduction stays null until onCreate has run, which happens when show() is first
     * called, so calling this before then throws a NullPointerException.
     */
    public void setIntroduction(String introduction) {
        mTxtIntroduction.setText(introduction);
    }

    protected void initView(Window window) {
        mTxtIntroduction = findViewById(R.id.txt_introduction);
        mTxtOk = findViewById(R.id.txt_ok);
        // The click is reported to the analytics tracker after the dialog is dismissed.
        mTxtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

}
