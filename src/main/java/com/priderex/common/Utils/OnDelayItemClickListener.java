/*
 * Item-click listener for a BaseQuickAdapter list that passes a tap to onMultiItemClick only when
 * needDelayTime milliseconds have gone by since the last passed tap. One timestamp covers every
 * position, so a tap on one row also holds back taps on other rows inside the window.
 */
package com.priderex.common.Utils;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnDelayItemClickListener implements BaseQuickAdapter.OnItemClickListener {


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

    public  abstract void onMultiItemClick(BaseQuickAdapter adapter, View view, int position);


    public OnDelayItemClickListener(int needDelayTime) {
        this.needDelayTime = needDelayTime;
    }

    public OnDelayItemClickListener() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - lastClickTime;
        if (elapsedTime >= needDelayTime) {
            // Only passed taps reset the window; with 500 ms, taps at 0, 300 and 600 ms pass the
            // first and third.
            lastClickTime = currentClickTime;
            //点击事件
            onMultiItemClick(adapter,view,position);
        }
    }

}
