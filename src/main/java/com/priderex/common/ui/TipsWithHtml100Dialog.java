/*
 * Shows a modal tips dialog whose body text is parsed from HTML, with two buttons, an optional
 * title and a progress row. Dialog runs onCreate on the first show, which inflates the layout into
 * the window and binds every view field through initView, so the chained setters that touch those
 * views work only after showTips or show. Button taps go to a TipsClickListener and link taps go
 * to an OnUrlClickListener, and each tap is then recorded by the analytics helper. showTips sizes
 * the window to 75% of the display width, and setMode can switch the dialog into a progress state
 * that does not close on an outside touch.
 */
package com.priderex.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priderex.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class TipsWithHtml100Dialog extends Dialog {

    /**
     * Must be an Activity: setSize and setTitleVisiable cast it to read the display, and any other
     * Context throws ClassCastException there.
     */
    private Context mContext;
    private View mContentView;
    private TipsClickListener mClickListener;

    private TextView mTvTitle;
    private TextView mTvTipsContent;
    private TextView mTvCancle;
    private TextView mTvConfirm;

    /**
     * Read at click time by the spans built in setLinkClickable, so it may be set before or after
     * setTipsContent.
     */
    private OnUrlClickListener mUrlClickListener;

    /**
     * Null until onCreate runs; setSize, setBG and initView all go through it, so they depend on
     * the dialog having been created.
     */
    private Window mWindow;
    private LinearLayout mLlProgress;
    private ProgressBar mProgressBar;
    private TextView mTvProgress;

    public TipsWithHtml100Dialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.common_dialog_100_tips);
        // A transparent window background lets the layout draw its own background in place of the
        // default dialog frame.
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        initView(mWindow);
    }

    protected void initView(Window view) {
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvTipsContent = view.findViewById(R.id.tv_tips_content);
        // LinkMovementMethod routes touches to the ClickableSpans that setTipsContent installs;
        // without it the links would not respond to taps.
        mTvTipsContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Alpha 0 makes the pressed-link highlight invisible.
        mTvTipsContent.setHighlightColor(Color.argb(0, 79, 65, 253));
        mTvCancle = view.findViewById(R.id.tv_cancle);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mProgressBar = view.findViewById(R.id.pb_grogress);
        mLlProgress = view.findViewById(R.id.ll_progress);
        mTvProgress = view.findViewById(R.id.tv_progress);
        // Neither button dismisses the dialog, so the listener has to call dismiss itself; with no
        // listener set, a tap is only tracked.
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

    protected void initData() {
    }

    protected int getLayouId() {
        return R.layout.common_dialog_tips;
    }

    /**
     * reg listener
     */
    public TipsWithHtml100Dialog setOnClickListener(TipsClickListener listener) {
        mClickListener = listener;
        return this;
    }

    /**
     * show tips dialog
     */
    public TipsWithHtml100Dialog showTips() {
        // show must come first: it triggers onCreate, which assigns mWindow, and setSize needs
        // that window.
        show();
        setSize();
        return this;
    }

    private void setSize() {
        Display defaultDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Width is 75% of the display, truncated to int: a 1080-pixel display gives 810. Height
        // keeps the window's existing attribute.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.75);
        mWindow.setAttributes(attributes);
    }

    /**
     * set title
     */
    public TipsWithHtml100Dialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public TipsWithHtml100Dialog setTipsContent(String content) {
        // The string is parsed as HTML, not set as plain text, and each anchor in it becomes a
        // tappable range.
        mTvTipsContent.setText(getClickableHtml(content));
        return this;
    }

    /**
     * 超链接跳转
     */
    private CharSequence getClickableHtml(String html) {
        // Each <a href> becomes a URLSpan. A ClickableSpan is laid over the same range with the
        // same flags, and the URLSpan is removed.
        Spanned spannedHtml = Html.fromHtml(html);
        // Copying into a SpannableStringBuilder makes the spans editable. The URLSpan array is
        // fetched once before the loop, so removing spans inside the loop does not disturb it.
        // Text with no anchors gives an empty array and comes back unchanged.
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        // Range and flags are read before removeSpan, because a detached span reports -1 for both
        // start and end.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                // The type passed on is chosen by substring. A URL containing "contract" gets the
                // first label even if it also contains "privacy", because that test runs first. A
                // URL with neither word, or a null URL, gets an empty string.
                String flage = "";
                if (urlSpan.getURL() != null) {
                    if (urlSpan.getURL().contains("contract")) {
                        // 服务协议
                        flage = "服务协议";
                    } else if (urlSpan.getURL().contains("privacy")) {
                        // 隐私政策
                        flage = "隐私政策";
                    }
                }
                String fileUrl = urlSpan.getURL();
                Log.d("[devone]LinkClick", "onClick: " + fileUrl);
                // Without a URL listener the tap is only logged and tracked, and nothing else
                // happens.
                if (mUrlClickListener != null) {
                    mUrlClickListener.onUrlClick(fileUrl, flage);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            public void updateDrawState(TextPaint ds) {// 覆盖此方法去掉下划线和改变颜色
                // super is not called, so the TextView's default link color never applies; every
                // link draws in this fixed opaque color with no underline or shadow.
                ds.setColor(Color.argb(0xff, 0xff, 0xae, 0x43));
                //去除下划线
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * Chainable wrapper; a method with the framework's name and parameters could not return a
     * different type, hence the trailing underscore.
     */
    public TipsWithHtml100Dialog setCanceledOnTouchOutside_(boolean flag) {
        setCanceledOnTouchOutside(flag);
        return this;
    }

    /**
     * Returns void, so unlike the other setters it cannot be used in a chain.
     */
    public void setOnUrlClickListener(OnUrlClickListener listener) {
        this.mUrlClickListener = listener;
    }

    /**
     * set left button name
     */
    public TipsWithHtml100Dialog setLeftButtonText(String strCancle) {
        mTvCancle.setText(strCancle);
        return this;
    }

    /**
     * set left button text color
     */
    public TipsWithHtml100Dialog setLeftButtonTextColor(int colorCancle) {
        mTvCancle.setTextColor(colorCancle);
        return this;
    }

    /**
     * set right button text color
     */
    public TipsWithHtml100Dialog setRightButtonTextColor(int colorOk) {
        mTvConfirm.setTextColor(colorOk);
        return this;
    }

    /**
     * This takes a View visibility constant. When exactly one button is VISIBLE and the other is
     * GONE, the visible button gets the left_right border. INVISIBLE matches neither case, and the
     * background is not restored when both are visible again.
     */
    public TipsWithHtml100Dialog setLeftButtonVisiable(int visiable) {
        mTvCancle.setVisibility(visiable);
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

    /**
     * The right button's new state is applied first, so the checks below read it. Only the two
     * mixed VISIBLE and GONE cases change a background.
     */
    public TipsWithHtml100Dialog setRightButtonVisiable(int visiable) {
        mTvConfirm.setVisibility(visiable);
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

    /**
     * set right button name
     */
    public TipsWithHtml100Dialog setRightButtonText(String strOk) {
        mTvConfirm.setText(strOk);
        return this;
    }

    /**
     * Despite the name, the int is a resource id passed to setBackgroundResource, not an ARGB
     * color value.
     */
    public TipsWithHtml100Dialog setTitleBgColorText(int color) {
        mTvTitle.setBackgroundResource(color);
        return this;
    }


    /**
     * Takes a drawable or color resource id, in the same way as setTitleBgColorText.
     */
    public TipsWithHtml100Dialog setContentBgColorText(int color) {
        mTvTipsContent.setBackgroundResource(color);
        return this;
    }

    /**
     * Hiding uses GONE, so the layout closes up the space the content took.
     */
    public TipsWithHtml100Dialog setContentVisiable(boolean visiable) {
        if (visiable) {
            mTvTipsContent.setVisibility(View.VISIBLE);
        } else {
            mTvTipsContent.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Unlike the two resource setters above, this takes an ARGB color int. The view is looked up
     * from the window on each call, so mWindow must already exist.
     */
    public TipsWithHtml100Dialog setBG(int color) {
        View view = mWindow.findViewById(R.id.ctl_bg);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * When shown, the title is widened to 85% of the display width, for example 918 pixels on a
     * 1080-pixel display.
     */
    public TipsWithHtml100Dialog setTitleVisiable(boolean visiable) {
        if (visiable) {
            mTvTitle.setVisibility(View.VISIBLE);
            Display defaultDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
            mTvTitle.setWidth((int) (defaultDisplay.getWidth() * 0.85));
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * The label shows the raw number with a percent sign, while the ProgressBar clamps to its own
     * range: 120 gives the text "120%" and a full bar.
     */
    public TipsWithHtml100Dialog setProgress(int progress) {
        mTvProgress.setText(progress + "%");
        mProgressBar.setProgress(progress);
        return this;
    }

    public TipsWithHtml100Dialog setMode(int mode) {
        renderUI(mode);
        return this;
    }

    /**
     * Only PROGRESS changes anything, and NORMAL or any other value leaves the views as they are.
     * The content becomes INVISIBLE rather than GONE, so it keeps its space. The buttons are
     * hidden directly, which skips the border logic of the visibility setters, and an outside
     * touch no longer closes the dialog.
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
     * type is one of the two labels set in setLinkClickable or an empty string; url is passed
     * through as the span returned it, without checks.
     */
    public interface OnUrlClickListener {
        void onUrlClick(String url, String type);
    }

    public interface TipsClickListener {
        /**
         * cancle click
         */
        void onLeftClick();

        /**
         * ok click
         */
        void onRightClick();
    }

    /**
     * Values for setMode; only PROGRESS triggers a change in renderUI.
     */
    public static final class TIPSMODE {
        public static final int NORMAL = 0;
        public static final int PROGRESS = 1;

    }

}
