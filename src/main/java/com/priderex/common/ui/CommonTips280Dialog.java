/*
 * Builds a two-button prompt dialog with a title, body text and an optional progress row, laid out
 * from common_dialog_280_tips. onCreate runs on the first show(). It sets the layout, clears the
 * window background, and binds every view and both click handlers. Each setter dereferences those
 * view fields, so callers chain showTips() first and the setters after it. Button taps go only to
 * the TipsClickListener passed to setOnClickListener and do not close the dialog themselves.
 * setMode(TIPSMODE.PROGRESS) turns the same layout into an update-progress view that setProgress
 * then drives.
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
public class CommonTips280Dialog extends Dialog {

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
     * Values for setMode. Only PROGRESS changes the layout; NORMAL leaves the dialog as it was
     * built.
     */
    public static final class TIPSMODE {
        public static final int NORMAL = 0;
        public static final int PROGRESS = 1;
    }

    private View mContentView;
    private CommonTips280Dialog.TipsClickListener mClickListener;

    /**
     * The context has to be an Activity, because setSize and setTitleVisiable cast it to reach the
     * display.
     */
    public CommonTips280Dialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.common_dialog_280_tips);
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
        // The left view reports onLeftClick and the right view reports onRightClick. With no
        // listener set, a tap is only tracked. The dialog stays open either way unless the
        // listener dismisses it.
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
     * Can be called before or after show(), because the handlers read mClickListener at the moment
     * of the tap.
     */
    public CommonTips280Dialog setOnClickListener(CommonTips280Dialog.TipsClickListener clickListener) {
        mClickListener = clickListener;
        return this;
    }

    /**
     * show() must run first: it triggers onCreate, which assigns mWindow, and setSize reads
     * mWindow.
     */
    public CommonTips280Dialog showTips() {
        show();
        setSize(0.8f);
        return this;
    }

    /**
     * Only the width changes, to the fraction of the display width truncated to int: 0.8 on a
     * 1080-pixel-wide display gives 864. The height stays as the layout decides.
     */
    public CommonTips280Dialog setSize(float size) {
        Activity currentActivity = (Activity) mContext;
        Display defaultDisplay = currentActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        attributes.width = (int) (defaultDisplay.getWidth() * size);
        mWindow.setAttributes(attributes);
        return this;
    }

    public CommonTips280Dialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * 设置提示信息
     */
    public CommonTips280Dialog setTipsContent(String content) {
        mTvTipsContent.setText(content);
        return this;
    }

    /**
     * alignType is passed to setGravity, so it takes Gravity flags such as Gravity.CENTER.
     */
    public CommonTips280Dialog setTipsContentTextAlign(int alignType) {
        mTvTipsContent.setGravity(alignType);
        return this;
    }


    /**
     * 设置点击外部是否自动消失
     */
    public CommonTips280Dialog setCanceledOnTouchOutside_(boolean isTouchOutCancle) {
        // Returns this so that the Dialog setter, which returns void, can sit in a builder chain;
        // the same holds for setCancleable_.
        setCanceledOnTouchOutside(isTouchOutCancle);
        return this;
    }

    /**
     * 设置是否可取消
     */
    public CommonTips280Dialog setCancleable_(boolean isCancleAble) {
        setCancelable(isCancleAble);
        return this;
    }

    public CommonTips280Dialog setLeftButtonText(String info) {
        mTvCancle.setText(info);
        return this;
    }

    /**
     * mode is a Typeface style constant (NORMAL, BOLD, ITALIC or BOLD_ITALIC). defaultFromStyle
     * returns the default font family in that style, replacing any custom font on the title.
     */
    public CommonTips280Dialog setTitleTextStyle(int mode) {
        mTvTitle.setTypeface(Typeface.defaultFromStyle(mode));
        return this;
    }

    public CommonTips280Dialog setContentTextStyle(int mode) {
        mTvTipsContent.setTypeface(Typeface.defaultFromStyle(mode));
        return this;
    }

    public CommonTips280Dialog setLeftButtonTextColor(int color) {
        mTvCancle.setTextColor(color);
        return this;
    }

    public CommonTips280Dialog setRightButtonTextColor(int color) {
        mTvConfirm.setTextColor(color);
        return this;
    }

    /**
     * The argument takes View.VISIBLE, INVISIBLE or GONE. INVISIBLE matches none of the branches
     * below. When exactly one of the two buttons is visible, the visible button gets the
     * left-right border drawable, and nothing here sets it back.
     */
    public CommonTips280Dialog setLeftButtonVisiable(int visiable) {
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

    public CommonTips280Dialog setRightButtonVisiable(int visiable) {
        // Runs the same pairing check as setLeftButtonVisiable after changing the right button.
        // For example, passing GONE while the left button is visible gives the left button the
        // left-right border background.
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

    public CommonTips280Dialog setRightButtonText(String info) {
        mTvConfirm.setText(info);
        return this;
    }

    /**
     * bgRes is a resource id for setBackgroundResource, not a color int.
     */
    public CommonTips280Dialog setTitleBgColorText(int bgRes) {
        mTvTitle.setBackgroundResource(bgRes);
        return this;
    }

    public CommonTips280Dialog setContentBgColorText(int bgRes) {
        mTvTipsContent.setBackgroundResource(bgRes);
        return this;
    }

    public CommonTips280Dialog setContentVisiable(boolean visiable) {
        if (visiable) {
            mTvTipsContent.setVisibility(View.VISIBLE);
        } else {
            mTvTipsContent.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * res goes to setBackgroundColor, so it must be a color int such as Color.WHITE, not a
     * resource id. The ctl_bg view is looked up again on every call.
     */
    public CommonTips280Dialog setBG(int res) {
        mWindow.findViewById(R.id.ctl_bg).setBackgroundColor(res);
        return this;
    }

    /**
     * 标题是否显示  true 显示
     */
    public CommonTips280Dialog setTitleVisiable(boolean visiable) {
        // Showing the title also fixes its width at 85% of the display width in pixels, truncated:
        // a 1080-pixel display gives 918. Hiding uses GONE, so the title gives up its space.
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
     * The label is built by concatenation, so 45 gives "45%". The label shows the raw number
     * whatever range the bar has.
     */
    public CommonTips280Dialog setProgress(int progress) {
        mTvProgress.setText(progress + "%");
        mProgressBar.setProgress(progress);

        return this;
    }

    public CommonTips280Dialog setMode(int mode) {
        renderUI(mode);
        return this;
    }

    /**
     * Only PROGRESS is handled. It sets a fixed title and shows the progress row. It hides the
     * content with INVISIBLE, so the content keeps its space, and removes both buttons with GONE.
     * It also stops outside taps from cancelling, though the back key can still cancel unless
     * setCancleable_(false) is called. Any other mode does nothing, and nothing here switches
     * back.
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
     * Callback for the two buttons: left is the cancel view and right is the confirm view.
     */
    public interface TipsClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
