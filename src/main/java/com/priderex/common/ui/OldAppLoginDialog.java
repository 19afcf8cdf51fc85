/*
 * Builds a tip dialog with a title, a message, two buttons and a hidden progress row, configured
 * through chainable setters that each return the dialog. The views are looked up in initView,
 * which onCreate calls, and Dialog runs onCreate on the first show() or create(). So the setters
 * must be called after showTips or show, because every view field is null until then. Button taps
 * go to the one registered TipsClickListener, and setMode can switch the layout into an
 * update-progress state that stops cancelling on outside touches.
 */
package com.priderex.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class OldAppLoginDialog extends Dialog {

    private Context mContext;
    private View mContentView;
    /**
     * Window of this dialog, set in onCreate; setSize and setBG read it, so both need onCreate to
     * have run.
     */
    private Window mWindow;
    private TextView mTvTitle;
    private TextView mTvTipsContent;
    private TextView mTvCancle, mTvConfirm;
    private ProgressBar mProgressBar;
    private LinearLayout mLlProgress;
    private TextView mTvProgress;

    /**
     * Only one listener is held; a later setOnClickListener call replaces it, and with none set
     * both buttons only make the analytics call.
     */
    private TipsClickListener mClickListener;

    public OldAppLoginDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.common_dialog_tips);

        // A fully transparent color replaces the default dialog window background, so only the
        // layout's own background shows around the content.
        mWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        initView(mWindow);
    }

    protected void initView(Window window) {

        mTvTitle = (TextView) window.findViewById(R.id.tv_title);
        mTvTipsContent = (TextView) window.findViewById(R.id.tv_tips_content);
        mTvCancle = (TextView) window.findViewById(R.id.tv_cancle);
        mTvConfirm = (TextView) window.findViewById(R.id.tv_confirm);
        mProgressBar = (ProgressBar) window.findViewById(R.id.pb_grogress);
        mLlProgress = (LinearLayout) window.findViewById(R.id.ll_progress);
        mTvProgress = (TextView) window.findViewById(R.id.tv_progress);

        // Neither button dismisses the dialog itself; the listener has to call dismiss if the tap
        // should close it. The tap is reported to the analytics helper even when no listener is
        // set.
        mTvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) mClickListener.onLeftClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) mClickListener.onRightClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    protected int getLayouId() {
        return R.layout.common_dialog_tips;
    }

    protected void initData() {

    }

    /**
     * The click handlers read this field at tap time, so the listener may be set before or after
     * the dialog is shown.
     */
    public OldAppLoginDialog setOnClickListener(TipsClickListener listener) {
        this.mClickListener = listener;
        return this;
    }

    public interface TipsClickListener {
        public void onLeftClick();

        public void onRightClick();
    }

    /**
     * Shows the dialog first so onCreate has set the window and views, then sets the width to 80
     * percent of the screen.
     */
    public OldAppLoginDialog showTips() {
        show();
        setSize(0.8f);
        return this;
    }

    /**
     * Sets the window width as a fraction of the default display width, truncated to an int: with
     * a 1080-pixel display and 0.8 the width is 864. The context given to the constructor has to
     * be an Activity, because it is cast to one to reach the window manager; the height is left as
     * the layout gives it.
     */
    public OldAppLoginDialog setSize(float percent) {
        //宽
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = (int) (display.getWidth() * percent);
        mWindow.setAttributes(layoutParams);
        return this;
    }

    public OldAppLoginDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public OldAppLoginDialog setTipsContent(String content) {
        mTvTipsContent.setText(content);
        return this;
    }

    public OldAppLoginDialog setTipsContentTextAlign(int gravity) {
        mTvTipsContent.setGravity(gravity);
        return this;
    }

    public OldAppLoginDialog setCanceledOnTouchOutside_(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public OldAppLoginDialog setCancleable_(boolean cancel) {
        setCancelable(cancel);
        return this;
    }

    public OldAppLoginDialog setLeftButtonText(String tips) {
        mTvCancle.setText(tips);
        return this;
    }

    /**
     * style is a Typeface style constant such as Typeface.BOLD; defaultFromStyle returns the
     * matching default typeface.
     */
    public OldAppLoginDialog setTitleTextStyle(int style) {
        Typeface typeface = Typeface.defaultFromStyle(style);
        mTvTitle.setTypeface(typeface);
        return this;
    }


    public OldAppLoginDialog setContentTextStyle(int style) {
        Typeface typeface = Typeface.defaultFromStyle(style);
        mTvTipsContent.setTypeface(typeface);
        return this;

    }

    /**
     * setTextColor reads the argument as a packed ARGB color value.
     */
    public OldAppLoginDialog setLeftButtonTextColor(int resId) {
        mTvCancle.setTextColor(resId);
        return this;
    }

    public OldAppLoginDialog setRightButtonTextColor(int resId) {
        mTvConfirm.setTextColor(resId);
        return this;
    }


    /**
     * Whenever exactly one button is visible, that visible button gets the
     * single-border drawable. INVISIBLE is neither VISIBLE nor GONE, so it changes no background.
     */
    public OldAppLoginDialog setLeftButtonVisiable(int vsisiable) {

        // The new state is applied first so the checks below see it together with the other
        // button's current state.
        mTvCancle.setVisibility(vsisiable);
        if (mTvCancle.getVisibility() == View.VISIBLE && mTvConfirm.getVisibility() == View.VISIBLE) {
        }
        if (mTvCancle.getVisibility() == View.VISIBLE && mTvConfirm.getVisibility() == View.GONE) {
            mTvCancle.setBackgroundResource(R.drawable.intelliedu_border_ll_dialog_left_right);
        }
        if (mTvCancle.getVisibility() == View.GONE && mTvConfirm.getVisibility() == View.VISIBLE) {
            mTvConfirm.setBackgroundResource(R.drawable.intelliedu_border_ll_dialog_left_right);
        }
        if (mTvCancle.getVisibility() == View.GONE && mTvConfirm.getVisibility() == View.GONE) {
        }


        return this;
    }


    public OldAppLoginDialog setRightButtonVisiable(int vsisiable) {
        mTvConfirm.setVisibility(vsisiable);
        if (mTvCancle.getVisibility() == View.VISIBLE && mTvConfirm.getVisibility() == View.VISIBLE) {
        }
        if (mTvCancle.getVisibility() == View.VISIBLE && mTvConfirm.getVisibility() == View.GONE) {
            mTvCancle.setBackgroundResource(R.drawable.intelliedu_border_ll_dialog_left_right);
        }
        if (mTvCancle.getVisibility() == View.GONE && mTvConfirm.getVisibility() == View.VISIBLE) {
            mTvConfirm.setBackgroundResource(R.drawable.intelliedu_border_ll_dialog_left_right);
        }
        if (mTvCancle.getVisibility() == View.GONE && mTvConfirm.getVisibility() == View.GONE) {
        }
        return this;
    }

    public OldAppLoginDialog setRightButtonText(String tips) {
        mTvConfirm.setText(tips);
        return this;

    }


    public OldAppLoginDialog setTitleBgColorText(int resId) {
        mTvTitle.setBackgroundResource(resId);
        return this;
    }

    public OldAppLoginDialog setContentBgColorText(int resId) {
        mTvTipsContent.setBackgroundResource(resId);
        return this;
    }


    /**
     * Hidden content uses GONE, so it also gives up its space in the layout.
     */
    public OldAppLoginDialog setContentVisiable(boolean showContent) {
        if (showContent) {
            mTvTipsContent.setVisibility(View.VISIBLE);
        } else {
            mTvTipsContent.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * The int goes to setBackgroundColor, so it is used as an ARGB color on the ctl_bg view.
     */
    public OldAppLoginDialog setBG(int resId) {
        mWindow.findViewById(R.id.ctl_bg).setBackgroundColor(resId);
        return this;
    }

    /**
     * When shown, the title gets 85 percent of the display width, for example 918 pixels on a
     * 1080-pixel display; this also needs the context to be an Activity.
     */
    public OldAppLoginDialog setTitleVisiable(boolean showTitle) {
        if (showTitle) {
            mTvTitle.setVisibility(View.VISIBLE);
            //宽
            Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
            mTvTitle.setWidth((int) (display.getWidth() * 0.85));
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * The label shows the raw number with a percent sign, while ProgressBar clamps the bar to its
     * own range, so with a maximum of 100 a value of 120 reads 120% on a full bar.
     */
    public OldAppLoginDialog setProgress(int progress) {
        mTvProgress.setText(progress + "%");
        mProgressBar.setProgress(progress);
        return this;
    }

    public OldAppLoginDialog setMode(int mode) {
        renderUI(mode);
        return this;
    }

    /**
     * Unknown modes match no case and change nothing, as NORMAL does. PROGRESS sets the title to
     * an update label, shows the progress row, hides the message with INVISIBLE so it keeps its
     * space, and removes both buttons with GONE without going through the button visibility
     * setters, so no button background changes.
     */
    private void renderUI(int mode) {
        switch (mode) {
            case TIPSMODE.NORMAL:
                break;
            case TIPSMODE.PROGRESS:
                mTvTitle.setText("应用更新");
                mLlProgress.setVisibility(View.VISIBLE);
                mTvTipsContent.setVisibility(View.INVISIBLE);
                mTvConfirm.setVisibility(View.GONE);
                mTvCancle.setVisibility(View.GONE);
                // Only outside touches stop cancelling here; the back key still cancels unless
                // setCancleable_(false) is also called.
                setCanceledOnTouchOutside_(false);
                break;
        }

    }


    /**
     * Mode values accepted by setMode.
     */
    public static final class TIPSMODE {
        public static final int NORMAL = 0;
        public static final int PROGRESS = 1;
    }
}
