/*
 * Click listener that passes a click to onMultiClick only when at least needDelayTime milliseconds
 * have gone by since the last passed click, dropping quicker repeats. Every click, passed or
 * dropped, is still reported to the analytics auto-track helper afterwards.
 */
package com.priderex.common.Utils;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public abstract class OnDelayClickListener implements View.OnClickListener {

    /**
     * Zero until the first passed click, so the first click goes through; each instance keeps its
     * own time.
     */
    private long lastClickTime;

    /**
     * 两次连续点击的时间间隔阈值(毫秒)
     */
    private int needDelayTime = MIN_CLICK_DELAY_TIME_DEFAULT;

    /**
     * 0s的延时
     */
    public static final int MIN_CLICK_DELAY_TIME_NONE = 0;

    /**
     * 0.2s的延时
     */
    public static final int MIN_CLICK_DELAY_TIME_SHORT = 200;

    /**
     * 默认0.5s的延时
     */
    public static final int MIN_CLICK_DELAY_TIME_DEFAULT = 500;
    /**
     * 1s的延时
     */
    public static final int MIN_CLICK_DELAY_TIME_LONG = 1000;

    public OnDelayClickListener(int needDelayTime) {
        this.needDelayTime = needDelayTime;
    }

    public OnDelayClickListener() {

    }

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        if (elapsedTime >= needDelayTime) {
            lastClickTime = currentClickTime;
            //点击事件
            onMultiClick(v);
        }
        // 自定义部分, 触发全埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
