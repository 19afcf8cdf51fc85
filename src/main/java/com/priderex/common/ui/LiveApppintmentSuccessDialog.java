/*
 * Shows a confirmation dialog with title, tip and time texts and a confirm button, sized to a
 * fraction of the screen width. onCreate sets the layout and a transparent window background and
 * looks up the views. The window and views exist only after that, so showTips calls show() before
 * resizing, and setTime must come after show(). Confirm notifies the TipsClickListener when one is
 * set and then dismisses.
 */
package com.priderex.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.priderex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LiveApppintmentSuccessDialog extends Dialog {

    private Window mWindow;

    private Context mContext;

    /**
     * 提示框点击事件
     */
    private TipsClickListener mClickListener;

    public LiveApppintmentSuccessDialog setOnClickListener(TipsClickListener clickListener) {
        this.mClickListener = clickListener;

        return this;
    }

    /**
     * show() runs onCreate the first time, which assigns mWindow, so setSize must follow it. A
     * size of 0.8 makes the dialog 80% of the screen width.
     */
    public LiveApppintmentSuccessDialog showTips() {

        show();

        setSize(0.8f);


        return this;
    }

    public LiveApppintmentSuccessDialog setTime(String time){
        mTvTime.setText(time);
        return this;
    }

    /**
     * mContext must be an Activity for the cast. On a 1080px wide screen, a size of 0.8 gives a
     * width of 864px, and the height keeps the window's current value.
     */
    public LiveApppintmentSuccessDialog setSize(float size) {
        // 设置Window宽度
        Display d = ((Activity)this.mContext).getWindowManager().getDefaultDisplay(); // 获取屏幕
        WindowManager.LayoutParams attributesParams = mWindow.getAttributes();
        attributesParams .width = (int) (d.getWidth() * size); // 宽度按屏幕大小的百分比设置

        mWindow.setAttributes(attributesParams );
        return this;
    }
    public LiveApppintmentSuccessDialog(Context context) {
        super(context);
        mContext = context;
    }

    private TextView mTvTitle;
    private TextView mTvTitle1;
    private TextView mTvTips1Content;
    private TextView mTvTime;
    private TextView mTvTips2Content;

    private TextView mTvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWindow = getWindow();
        mWindow.setContentView(R.layout.live_appointment_success_tips);
        // ColorDrawable(0) is fully transparent, so only what the layout itself draws is visible.
        mWindow.setBackgroundDrawable(new ColorDrawable(0));

        initView(mWindow);
    }

    protected void initData() {

    }

    protected int getLayouId() {
        return R.layout.common_explain_tips;
    }

    protected void initView(Window window) {
        mTvTitle = window.findViewById(R.id.tv_title);
        mTvTitle1 = window.findViewById(R.id.tv_tips1_title);
        mTvTips1Content = window.findViewById(R.id.tv_tips1_content);
        mTvTime = window.findViewById(R.id.tv_time);
        mTvTips2Content = window.findViewById(R.id.tv_tips2_content);


        mTvConfirm = window.findViewById(R.id.tv_confirm);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss(). With no listener set, the button only closes
                // the dialog.
                if (null != mClickListener) {
                    mClickListener.onRightClick();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public interface TipsClickListener {
        void onRightClick();
    }
}
