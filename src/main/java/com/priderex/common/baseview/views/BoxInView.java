/*
 * Shows a box button whose picture, status text and time label follow one of four status codes
 * passed to setStatus. The last status passed is stored. The inner click handler forwards a tap to
 * the OnBoxInViewClickListener only while that status is BOX_STATUS_CAN_FETCH. getTimeStrDot
 * formats a count of seconds as minutes:seconds for the two countdown states.
 */
package com.priderex.common.baseview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priderex.common.R;
import com.priderex.common.Utils.OnDelayClickListener;

public class BoxInView extends FrameLayout {
    private View mainView;
    private ConstraintLayout mCtlClickEvent;
    private ImageView mImgBg;
    private TextView mTvStatus;
    private View mVFilter;
    private TextView mTvStatusTime;

    private OnBoxInViewClickListener mOnBoxInViewClickListener;

    public static final int BOX_STATUS_CAN_FETCH = 0;// 宝箱可以领取
    public static final int BOX_STATUS_HAD_FETCH = 1;// 已经领取过且不可以领了
    public static final int BOX_STATUS_COUNTDOWN = 2;// 宝箱正在倒计时中
    public static final int BOX_STATUS_WAIT_COUNTDOWN = 3;// 宝箱等待下一次倒计时中
    /**
     * Starts in the wait-countdown state, so taps do nothing until setStatus moves the box to
     * BOX_STATUS_CAN_FETCH.
     */
    private int mCurrentStatus = BOX_STATUS_WAIT_COUNTDOWN;

    public BoxInView(Context context) {
        this(context, null);
    }

    public BoxInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoxInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, inflate returns the root, so mainView is this FrameLayout itself
        // with the layout's views as its children.
        mainView = LayoutInflater.from(getContext()).inflate(R.layout.view_audience_box_inner, this, true);
        initView();
    }

    private void initView() {
        mImgBg = mainView.findViewById(R.id.all_img_bg);
        mTvStatus = mainView.findViewById(R.id.tv_status);
        mVFilter = mainView.findViewById(R.id.v_filter);
        mTvStatusTime = mainView.findViewById(R.id.tv_status_time);
        // This is View.setOnClickListener; a later call to that overload with another
        // View.OnClickListener replaces this handler and its status check.
        setOnClickListener(new OnDelayClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mCurrentStatus == BOX_STATUS_CAN_FETCH) {
                    // 可以领取
                    if (mOnBoxInViewClickListener != null) {
                        mOnBoxInViewClickListener.onClick();
                    }
                }
            }
        });
    }

    /**
     * Overload for the box's own listener; it only stores it, and the handler set in initView
     * decides when to call it.
     */
    public void setOnClickListener(OnBoxInViewClickListener listener) {
        mOnBoxInViewClickListener = listener;
    }

    /**
     * duration is read only by the two countdown states and amount only by BOX_STATUS_HAD_FETCH;
     * any other status value is stored but leaves the views unchanged.
     */
    public void setStatus(int status, int duration, int amount) {
        mCurrentStatus = status;
        if (status == BOX_STATUS_CAN_FETCH) {
            mImgBg.setImageResource(R.mipmap.icon_box_can_open);
            mTvStatusTime.setText("0:00");
            mTvStatusTime.setVisibility(VISIBLE);
            mTvStatus.setText("领取");
        } else if (status == BOX_STATUS_HAD_FETCH) {
            mImgBg.setImageResource(R.mipmap.icon_live_box_has_open);
            mTvStatusTime.setText("0:00");
            mTvStatusTime.setVisibility(GONE);
            // The amount is shown with the "AIC" suffix, for example 50 gives "50AIC", while the
            // time label is hidden.
            mTvStatus.setText(amount + "AIC");
        } else if (status == BOX_STATUS_COUNTDOWN) {
            // 宝箱倒计时中
            mImgBg.setImageResource(R.mipmap.icon_box_can_open);
            mTvStatusTime.setText(getTimeStrDot(duration));
            mTvStatusTime.setVisibility(VISIBLE);
            mTvStatus.setText("再等等");
        } else if (status == BOX_STATUS_WAIT_COUNTDOWN) {
            // 宝箱等待下一次倒计时中
            mImgBg.setImageResource(R.mipmap.icon_box_can_open);
            mTvStatusTime.setText(getTimeStrDot(duration));
            mTvStatusTime.setVisibility(VISIBLE);
            mTvStatus.setText("再等等");
        }
    }

    /**
     * Treats duration as seconds: 5 gives minTimes 0 and "0:05", 75 gives "1:15", and 3700 gives
     * "61:40", since minutes are neither padded nor split into hours.
     */
    public static String getTimeStrDot(int duration) {
        int minTimes = duration / 60;
        if (minTimes <= 0) {
            String secondStr = duration > 9 ? "" + duration : "0" + duration;
            return "0:" + secondStr;
        } else {
            // Seconds below 10 get a leading zero, for example 125 gives a remainder of 5 and
            // "2:05".
            String secondStr = (duration % 60) > 9 ? "" + (duration % 60) : "0" + (duration % 60);
            return "" + minTimes + ":" + secondStr;
        }
    }

    public interface OnBoxInViewClickListener {
        void onClick();
    }
}
