/*
 * Shows a modal tips dialog whose body text is parsed from HTML, with two buttons, an optional
 * title and a progress row. The views exist only after Dialog calls onCreate on the first show,
 * where the layout is set on the window and initView binds each field, so the chained setters
 * depend on showTips or show having run. Button taps reach a TipsClickListener and anchor taps
 * reach an OnUrlClickListener, and each tap is then recorded by the analytics helper. showTips
 * sets the window to 85% of the display width, and setMode can turn the dialog into a progress
 * view that an outside touch no longer closes.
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

public class TipsWithHtmlDialog extends Dialog {

    /**
     * Cast to Activity in setSize and setTitleVisiable to reach the display, so any other Context
     * throws ClassCastException there.
     */
    private Context mContext;
    private View mContentView;
    private TipsClickListener mClickListener;

    private TextView mTvTitle;
    private TextView mTvTipsContent;
    private TextView mTvCancle;
    private TextView mTvConfirm;

    /**
     * Looked up when a link is tapped, not when the spans are built, so the order relative to
     * setTipsContent does not matter.
     */
    private OnUrlClickListener mUrlClickListener;

    /**
     * Assigned in onCreate and null before it, so setSize and setBG depend on the dialog having
     * been created.
     */
    private Window mWindow;
    private LinearLayout mLlProgress;
    private ProgressBar mProgressBar;
    private TextView mTvProgress;

    public TipsWithHtmlDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.common_dialog_280_tips);
        // A transparent window background leaves the layout's own background visible instead of
        // the default dialog frame.
        mWindow.setBackgroundDrawable(new ColorDrawable(0));
        initView(mWindow);
    }

    protected void initView(Window view) {
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvTipsContent = view.findViewById(R.id.tv_tips_content);
        // Touches reach the ClickableSpans from setTipsContent only through LinkMovementMethod;
        // without it the links would not respond to taps.
        mTvTipsContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A zero alpha hides the highlight drawn behind a pressed link.
        mTvTipsContent.setHighlightColor(Color.argb(0, 79, 65, 253));
        mTvCancle = view.findViewById(R.id.tv_cancle);
        mTvConfirm = view.findViewById(R.id.tv_confirm);
        mProgressBar = view.findViewById(R.id.pb_grogress);
        mLlProgress = view.findViewById(R.id.ll_progress);
        mTvProgress = view.findViewById(R.id.tv_progress);
        // The dialog does not close itself on either button, so the listener must dismiss it; with
        // no listener set, the tap is only recorded.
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
    public TipsWithHtmlDialog setOnClickListener(TipsClickListener listener) {
        mClickListener = listener;
        return this;
    }

    /**
     * show tips dialog
     */
    public TipsWithHtmlDialog showTips() {
        // show runs first because it triggers onCreate, and onCreate assigns the mWindow that
        // setSize reads.
        show();
        setSize();
        return this;
    }

    private void setSize() {
        Display defaultDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // 85% of the display width, truncated: a 1080-pixel display gives 918. The height
        // attribute is left as it was.
        attributes.width = (int) (defaultDisplay.getWidth() * 0.85);
        mWindow.setAttributes(attributes);
    }

    /**
     * set title
     */
    public TipsWithHtmlDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public TipsWithHtmlDialog setTipsContent(String content) {
        // Input is HTML: tags are parsed and each anchor becomes a tappable range.
        mTvTipsContent.setText(getClickableHtml(content));
        return this;
    }

    /**
     * 超链接跳转
     */
    private CharSequence getClickableHtml(String html) {
        // Anchors become URLSpans. Each gets a ClickableSpan over the same range and flags, and
        // the URLSpan is removed.
        Spanned spannedHtml = Html.fromHtml(html);
        // The builder makes the parsed spans editable. The URLSpan array is taken before the loop,
        // so removing spans during it is harmless. Text without anchors gives an empty array and
        // is returned as parsed.
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        // Start, end and flags are captured before removeSpan, since a removed span reports -1 for
        // its range.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                // Labels are chosen by substring in order: "contract" is tested before "privacy",
                // so a URL holding both gets the first label. A null URL, or one with neither
                // word, leaves the label empty.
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
                // With no URL listener set, a tap is only logged and tracked.
                if (mUrlClickListener != null) {
                    mUrlClickListener.onUrlClick(fileUrl, flage);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            public void updateDrawState(TextPaint ds) {// 覆盖此方法去掉下划线和改变颜色
                // Leaving out super keeps the TextView's link color from applying; links draw in
                // this opaque color with no underline or shadow.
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
     * Chainable form of setCanceledOnTouchOutside; the framework method's name and parameters
     * cannot be reused with a different return type.
     */
    public TipsWithHtmlDialog setCanceledOnTouchOutside_(boolean flag) {
        setCanceledOnTouchOutside(flag);
        return this;
    }

    /**
     * Returns void, so it cannot be chained like the other setters.
     */
    public void setOnUrlClickListener(OnUrlClickListener listener) {
        this.mUrlClickListener = listener;
    }

    /**
     * set left button name
     */
    public TipsWithHtmlDialog setLeftButtonText(String strCancle) {
        mTvCancle.setText(strCancle);
        return this;
    }

    /**
     * set left button text color
     */
    public TipsWithHtmlDialog setLeftButtonTextColor(int colorCancle) {
        mTvCancle.setTextColor(colorCancle);
        return this;
    }

    /**
     * set right button text color
     */
    public TipsWithHtmlDialog setRightButtonTextColor(int colorOk) {
        mTvConfirm.setTextColor(colorOk);
        return this;
    }

    /**
     * This expects a View visibility constant. When one button is VISIBLE and the other GONE, the
     * visible button gets the left_right border. INVISIBLE triggers nothing, and the border stays
     * once set.
     */
    public TipsWithHtmlDialog setLeftButtonVisiable(int visiable) {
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
     * The new right-button visibility is set before the checks so they see it, and only the mixed
     * VISIBLE and GONE cases change a background.
     */
    public TipsWithHtmlDialog setRightButtonVisiable(int visiable) {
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
    public TipsWithHtmlDialog setRightButtonText(String strOk) {
        mTvConfirm.setText(strOk);
        return this;
    }

    /**
     * The int goes to setBackgroundResource, so it must be a resource id, not an ARGB value.
     */
    public TipsWithHtmlDialog setTitleBgColorText(int color) {
        mTvTitle.setBackgroundResource(color);
        return this;
    }


    /**
     * Like setTitleBgColorText, this expects a resource id.
     */
    public TipsWithHtmlDialog setContentBgColorText(int color) {
        mTvTipsContent.setBackgroundResource(color);
        return this;
    }

    /**
     * False uses GONE, so the content gives up its space in the layout.
     */
    public TipsWithHtmlDialog setContentVisiable(boolean visiable) {
        if (visiable) {
            mTvTipsContent.setVisibility(View.VISIBLE);
        } else {
            mTvTipsContent.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * This takes an ARGB color int, unlike the resource-id setters above. The view is found
     * through mWindow on every call.
     */
    public TipsWithHtmlDialog setBG(int color) {
        View view = mWindow.findViewById(R.id.ctl_bg);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * A shown title is widened to 85% of the display width, for example 918 pixels on a 1080-pixel
     * display.
     */
    public TipsWithHtmlDialog setTitleVisiable(boolean visiable) {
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
     * The text is the raw value plus a percent sign, while the ProgressBar clamps to its range:
     * 150 shows "150%" and a full bar.
     */
    public TipsWithHtmlDialog setProgress(int progress) {
        mTvProgress.setText(progress + "%");
        mProgressBar.setProgress(progress);
        return this;
    }

    public TipsWithHtmlDialog setMode(int mode) {
        renderUI(mode);
        return this;
    }

    /**
     * Only PROGRESS has an effect, and any other mode leaves the views untouched. The content is
     * INVISIBLE, keeping its space, and the buttons are hidden directly, bypassing the border
     * logic of the visibility setters. Outside touches stop cancelling the dialog.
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
     * type is a label from setLinkClickable or an empty string; url is passed exactly as the span
     * returned it.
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
     * Mode values for setMode; renderUI acts only on PROGRESS.
     */
    public static final class TIPSMODE {
        public static final int NORMAL = 0;
        public static final int PROGRESS = 1;

    }

}
