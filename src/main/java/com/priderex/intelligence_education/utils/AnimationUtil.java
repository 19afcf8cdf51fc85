/*
 * Builds translate animations that are not yet started and must be attached to a view by the
 * caller. Two of them move a view down by its own height or back up from there over half a second.
 * The other two move it sideways by four fifths of its width, right or left, over one second, and
 * keep it at the end position.
 */
package com.priderex.intelligence_education.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 *
 * 布局平移动画类
 *
 */
public class AnimationUtil {

    private static final String TAG = "AnimationUtil";

    /**
     *
     * 向下平移自身高度的距离
     *
     */
    public static TranslateAnimation moveToViewBottom() {
        // Y goes from 0 to 1.0 of the view's own height, so the view ends one full height below
        // its place.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);

        mHiddenAction.setDuration(500);
        return mHiddenAction;
    }

    /**
     *
     * 从下方自身高度的位置平移回原位置
     */
    public static TranslateAnimation moveToViewLocation() {
        TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);

        mShowAction.setDuration(500);
        return mShowAction;
    }


    /**
     * 经过控制x坐标的变化，让物体在水平上呈现平移效果。
     * 右滑动
     */
    public static TranslateAnimation startTranslateAnimation(final View mView){
        LogUtils.Companion.e("开始右移");
        // These deltas are in absolute pixels, and the division runs before the multiply. A width
        // of 503 gives 100*4 = 400 pixels, and a view that has not been laid out reports width 0
        // and does not move.
        TranslateAnimation translateAnimation=
                new TranslateAnimation(
                        0 ,
                        mView.getWidth()/5*4,
                        0 ,
                        0);

        translateAnimation.setDuration(1000);
        //设置是否动画结束之后显示在结束的位置。
        translateAnimation.setFillAfter(true);

        return translateAnimation;
    }

    /**
     * 经过控制x坐标的变化，让物体在水平上呈现平移效果。
     * 左滑动
     */
    public static TranslateAnimation returnTranslateAnimation(final View mView){
        LogUtils.Companion.e("开始左移");
        // The minus applies to the width before dividing, so a width of 503 gives -503/5 = -100
        // (truncated toward zero), then -400 pixels, moving left.
        TranslateAnimation translateAnimation=
                new TranslateAnimation(
                        0 ,
                        -mView.getWidth()/5*4,
                        0 ,
                        0);

        translateAnimation.setDuration(1000);
        //设置是否动画结束之后显示在结束的位置。
        translateAnimation.setFillAfter(true);

        return translateAnimation;
    }


}
