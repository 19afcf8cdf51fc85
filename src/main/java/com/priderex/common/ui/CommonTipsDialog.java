/*
 * Shows a prompt dialog with a title, body text, a left and a right button, and a hidden progress
 * row, using the common_dialog_tips layout. The first show() triggers onCreate, which inflates the
 * layout onto a transparent window background and binds all views and both click handlers. Every
 * setter writes straight to those bound views, so the usual call order is showTips() followed by
 * chained setters. Taps are forwarded to the TipsClickListener and never dismiss the dialog by
 * themselves. setMode with PROGRESS switches to an update view whose bar and percentage
 * setProgress updates.
 */
package com.priderex.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priderex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 可展示一个标题和三个按钮信息（1.左按钮  2.右按钮）  3 中间主题
 * <p>
 * 提示信息左右的点击事件
 */
public class CommonTipsDialog extends Dialog {

    private Context mContext;
    private Window mWindow;
    private TextView mTvTitle;
    private TextView mTvTipsContent;
    private TextView mTvConfirm;
    private TextView mTvCancle;

    private ProgressBar mProgressBar;
    private TextView mTvProgress;
    private LinearLayout mLlProgress;

    /**
     * Modes accepted by setMode. Only PROGRESS has an effect; NORMAL keeps the layout unchanged.
     */
    public static final class TIPSMODE {
        public static final int NORMAL = 0;
        public static final int PROGRESS = 1;
    }

    private View mContentView;
    private TipsClickListener mClickListener;

    /**
     * The context must be an Activity, because setSize and setTitleVisiable cast it to read the
     * display metrics.
     */
    public CommonTipsDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.common_dialog_tips);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView(mWindow);

    }

    protected void initData() {

    }


    protected int getLayouId() {
        return R.layout.common_dialog_tips;
    }

    //视图渲染
    protected void initView(Window window) {
        mTvTitle = window.findViewById(R.id.tv_title);
        mTvTipsContent = window.findViewById(R.id.tv_tips_content);
        mTvCancle = window.findViewById(R.id.tv_cancle);
        mTvConfirm = window.findViewById(R.id.tv_confirm);
        mProgressBar = window.findViewById(R.id.pb_grogress);
        mLlProgress = window.findViewById(R.id.ll_progress);
        mTvProgress = window.findViewById(R.id.tv_progress);
        // Each handler calls its listener method only if a listener is set, then records the click
        // for analytics. Dismissing is left to the listener.
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onLeftClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onRightClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Safe to call at any point before a tap, because mClickListener is read inside the handlers
     * rather than when they are installed.
     */
    public CommonTipsDialog setOnClickListener(TipsClickListener clickListener) {
        mClickListener = clickListener;
        return this;
    }

    /**
     * The order matters: show() builds the window in onCreate, and setSize then changes mWindow's
     * attributes.
     */
    public CommonTipsDialog showTips() {
        show();
        setSize(0.8f);
        return this;
    }

    /**
     * Sets only the width, to the display width times size, truncated: 0.8 on a 720-pixel display
     * gives 576. The height is left to the layout.
     */
    public CommonTipsDialog setSize(float size) {
        Activity currentActivity = (Activity) mContext;
        Display defaultDisplay = currentActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth() * size);
        mWindow.setAttributes(attributes);
        return this;
    }

    public CommonTipsDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * 设置提示信息
     */
    public CommonTipsDialog setTipsContent(String content) {
        mTvTipsContent.setText(content);
        return this;
    }

    /**
     * Takes Gravity flags, for example Gravity.START or Gravity.CENTER, for the content text.
     */
    public CommonTipsDialog setTipsContentTextAlign(int alignType) {
        mTvTipsContent.setGravity(alignType);
        return this;
    }


    /**
     * 设置点击外部是否自动消失
     */
    public CommonTipsDialog setCanceledOnTouchOutside_(boolean isTouchOutCancle) {
        // Chainable form of the void Dialog setter; setCancleable_ follows the same pattern.
        setCanceledOnTouchOutside(isTouchOutCancle);
        return this;
    }

    /**
     * 设置是否可取消
     */
    public CommonTipsDialog setCancleable_(boolean isCancleAble) {
        setCancelable(isCancleAble);
        return this;
    }

    public CommonTipsDialog setLeftButtonText(String info) {
        mTvCancle.setText(info);
        return this;
    }

    /**
     * mode is a Typeface style value handed to defaultFromStyle, which yields the default font
     * family in that style.
     */
    public CommonTipsDialog setTitleTextStyle(int mode) {
        mTvTitle.setTypeface(Typeface.defaultFromStyle(mode));
        return this;
    }

    public CommonTipsDialog setContentTextStyle(int mode) {
        mTvTipsContent.setTypeface(Typeface.defaultFromStyle(mode));
        return this;
    }

    public CommonTipsDialog setLeftButtonTextColor(int color) {
        mTvCancle.setTextColor(color);
        return this;
    }

    public CommonTipsDialog setRightButtonTextColor(int color) {
        mTvConfirm.setTextColor(color);
        return this;
    }

    /**
     * The argument is a View visibility constant. When exactly one button is showing, that button's
     * background is switched to the left-right border drawable. The original background
     * is never restored here.
     */
    public CommonTipsDialog setLeftButtonVisiable(int visiable) {
        mTvCancle.setVisibility(visiable);
        if (mTvCancle.getVisibility() == View.VISIBLE) {
            mTvConfirm.getVisibility();
        }

        if (mTvCancle.getVisibility() == View.VISIBLE && mTvConfirm.getVisibility() == View.GONE) {
            mTvCancle.setBackgroundResource(R.drawable.intelliedu_border_ll_dialog_left_right);
        }
        if (mTvCancle.getVisibility() == View.GONE && mTvConfirm.getVisibility() == View.VISIBLE) {
            mTvConfirm.setBackgroundResource(R.drawable.intelliedu_border_ll_dialog_left_right);

        }

        if (mTvCancle.getVisibility() == View.GONE) {
            mTvConfirm.getVisibility();
        }
        return this;
    }

    public CommonTipsDialog setRightButtonVisiable(int visiable) {
        // Mirrors the check in setLeftButtonVisiable after updating the right button. For example,
        // making the right button GONE while the left stays VISIBLE sets the left button's
        // background to the left-right border drawable.
        mTvConfirm.setVisibility(visiable);
        if (mTvCancle.getVisibility() == View.VISIBLE) {
            mTvConfirm.getVisibility();
        }

        if (mTvCancle.getVisibility() == View.VISIBLE && mTvConfirm.getVisibility() == View.GONE) {
            mTvCancle.setBackgroundResource(R.drawable.intelliedu_border_ll_dialog_left_right);
        }
        if (mTvCancle.getVisibility() == View.GONE && mTvConfirm.getVisibility() == View.VISIBLE) {
            mTvConfirm.setBackgroundResource(R.drawable.intelliedu_border_ll_dialog_left_right);

        }

        if (mTvCancle.getVisibility() == View.GONE) {
            mTvConfirm.getVisibility();
        }
        return this;
    }

    public CommonTipsDialog setRightButtonText(String info) {
        mTvConfirm.setText(info);
        return this;
    }

    /**
     * Expects a drawable or color resource id, because it calls setBackgroundResource.
     */
    public CommonTipsDialog setTitleBgColorText(int bgRes) {
        mTvTitle.setBackgroundResource(bgRes);
        return this;
    }

    public CommonTipsDialog setContentBgColorText(int bgRes) {
        mTvTipsContent.setBackgroundResource(bgRes);
        return this;
    }

    public CommonTipsDialog setContentVisiable(boolean visiable) {
        if (visiable) {
            mTvTipsContent.setVisibility(View.VISIBLE);
        } else {
            mTvTipsContent.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * The value is applied with setBackgroundColor, so pass an ARGB color int rather than a
     * resource id. ctl_bg is found again on each call.
     */
    public CommonTipsDialog setBG(int res) {
        mWindow.findViewById(R.id.ctl_bg).setBackgroundColor(res);
        return this;
    }

    /**
     * 标题是否显示  true 显示
     */
    public CommonTipsDialog setTitleVisiable(boolean visiable) {
        // When shown, the title width becomes 85% of the display width, truncated: 1080 gives 918.
        // When hidden with GONE, the title takes no space.
        if (visiable) {
            mTvTitle.setVisibility(View.VISIBLE);
            Activity currentActivity = (Activity) mContext;
            Display defaultDisplay = currentActivity.getWindowManager().getDefaultDisplay();
            mTvTitle.setWidth((int) (defaultDisplay.getWidth() * 0.85));
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Sets the label to the number followed by "%", for example 30 gives "30%", and sets the bar
     * to the same value.
     */
    public CommonTipsDialog setProgress(int progress) {
        mTvProgress.setText(progress + "%");
        mProgressBar.setProgress(progress);

        return this;
    }

    public CommonTipsDialog setMode(int mode) {
        renderUI(mode);
        return this;
    }

    /**
     * Acts only for PROGRESS. It sets a fixed title and reveals the progress row. It hides the
     * content as INVISIBLE, so the content keeps its space, removes both buttons, and blocks
     * cancelling by outside taps. The back key still cancels unless setCancleable_(false) is
     * called. Other values leave the dialog as it is.
     */
    private void renderUI(int mode) {
        if (mode == TIPSMODE.PROGRESS) {
            mTvTitle.setText("应用更新");
            mLlProgress.setVisibility(View.VISIBLE);
            mTvTipsContent.setVisibility(View.INVISIBLE);
            mTvConfirm.setVisibility(View.GONE);
            mTvCancle.setVisibility(View.GONE);
            setCanceledOnTouchOutside_(false);
        }
    }

    /**
     * Implemented by callers. onLeftClick comes from the cancel view and onRightClick from the
     * confirm view.
     */
    public interface TipsClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
