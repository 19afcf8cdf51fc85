/*
 * Shows a course credits reward dialog whose go-and-see button can be locked behind a countdown in
 * seconds. showDialog makes the dialog non-cancelable and shows it, which runs onCreate and finds
 * the views; it then sets a 284dp width. setConfig and setTipsContent touch those views, so they
 * must be called after showDialog. setConfig starts a Handler, bound to the thread that built the
 * dialog, that ticks once a second and unlocks the button when the count runs out. The button
 * opens the reward H5 page in X5WebViewActivity.
 */
package com.priderex.intelligence_education.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priderex.common.Utils.UIUtils;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.http.IntelligenceEduUrlConstant;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.activity.X5WebViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * description: 课程奖励积分弹窗
 */
public class CourseCreditsDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Window mWindow;
    private TextView mTvTitle;
    private TextView mTvCredits;
    private ImageView mIvClose;
    private RelativeLayout mRlBtnBg;
    private Button mBtnIknow;
    /**
     * 自动点击时间文案
     */
    private String mAutoBtnText = "去看看（%ds）";
    /**
     * Seconds still shown on the button; the Handler counts it down and treats any value of 1 or
     * less as finished.
     */
    private int mAutoSencond = 0;
    /**
     * 按钮倒计时
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick shows the decremented count and schedules the next tick a second later.
            // With setConfig(3), 3 is shown at start, 2 after one second and 1 after two. On the
            // third tick 1 is not above 1, so the button unlocks three seconds after setConfig.
            if (mAutoSencond > 1) {
                //继续发送
                --mAutoSencond;
                mBtnIknow.setText(String.format(mAutoBtnText, mAutoSencond));
                mHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                // Unlocking shows the close icon, makes the button clickable, swaps to the
                // highlighted background and drops the seconds from the label.
                mIvClose.setVisibility(View.VISIBLE);
                mBtnIknow.setClickable(true);
                mRlBtnBg.setBackgroundResource(R.mipmap.dialog_linght_btn);
                mBtnIknow.setText("去看看");
            }
        }
    };


    public CourseCreditsDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.dialog_course_credits);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(mWindow);
        initClick();
    }

    protected void initView(Window window) {
        mIvClose = window.findViewById(R.id.iv_close);
        mRlBtnBg = window.findViewById(R.id.rl_btn_bg);

        mTvTitle = window.findViewById(com.micknow.edu.R.id.tv_title);
        mTvCredits = window.findViewById(R.id.tv_credits);
        mBtnIknow = window.findViewById(R.id.btn_i_know);
    }

    protected void initClick() {
        mBtnIknow.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_i_know:
                //去看看,跳转到H5 课程奖励
                Intent intent = new Intent(mContext, X5WebViewActivity.class);
                intent.putExtra("title", "购课获学分活动");
                intent.putExtra("weburl", IntelligenceEduUrlConstant.BASE_COURSE_REWARD_H5);
                intent.putExtra("activity", true);
                // The user id and token are read at tap time from UserInfoManager and passed as
                // extras along with the page title and URL.
                intent.putExtra("userId", UserInfoManager.getIns().getUserInfo().getUserId());
                intent.putExtra("token", UserInfoManager.getIns().getToken());
                mContext.startActivity(intent);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
        // Tracking runs for both views after the switch, including after dismiss.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public CourseCreditsDialog showDialog() {
        // With both cancel paths off, back presses and outside taps do nothing, so only the button
        // or the close icon dismisses the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        show();
        setSize();
        return this;
    }

    /**
     * 设置弹窗大小
     */
    private void setSize() {
        WindowManager.LayoutParams p = mWindow.getAttributes();
        // 284dp converted to pixels, e.g. about 852 px at a density of 3.
        p.width = UIUtils.dip2px(mContext, 284);
        mWindow.setAttributes(p);
    }

    /**
     * 设置按钮倒计时秒数
     */
    public CourseCreditsDialog setConfig(int autoClickSecond) {
        // A value of 0 or less skips the countdown and leaves the button as the layout defines it.
        if(autoClickSecond>0) {
            this.mAutoSencond = autoClickSecond;
            mBtnIknow.setText(String.format(mAutoBtnText, autoClickSecond));
            mBtnIknow.setClickable(false);
            mRlBtnBg.setBackgroundResource(R.drawable.notice_button_bg_blue);
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
        return this;
    }
    /**
     * 设置文案
     */
    public CourseCreditsDialog setTipsContent(String title,String tipsContent) {
        mTvTitle.setText(title);
        mTvCredits.setText(tipsContent);
        return this;
    }

}
