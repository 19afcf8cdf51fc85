/*
 * Shows a permission or consent prompt whose message is HTML, with each link in it turned into a
 * colored clickable span that reports its URL and a chosen page title to an OnUrlClickListener.
 * Two buttons report to a TipsClickListener, and the remaining chainable setters style the title,
 * message, buttons and progress row. Views are found in initView during onCreate, which Dialog
 * runs on the first show() or create(), so setters such as setTipsContent must come after showTips
 * or show. showTips fixes the dialog width at 85 percent of the screen.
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

public class PermissionsDialog extends Dialog {

    private Context mContext;
    private View mContentView;
    /**
     * Set in onCreate; setSize and setBG use it.
     */
    private Window mWindow;
    private TextView mTvTitle;
    private TextView mTvTipsContent;
    private TextView mTvCancle, mTvConfirm;
    private ProgressBar mProgressBar;
    private LinearLayout mLlProgress;
    private TextView mTvProgress;

    /**
     * Receives the button taps; the handlers read it at tap time, so it can be set before or after
     * showing.
     */
    private TipsClickListener mClickListener;


    public PermissionsDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.dialog_permissions_tips);

        // A fully transparent color replaces the default dialog window background, so only the
        // layout's own background shows.
        mWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        initView(mWindow);
    }

    protected void initView(Window window) {

        mTvTitle = (TextView) window.findViewById(R.id.tv_title);
        mTvTipsContent = (TextView) window.findViewById(R.id.tv_tips_content);
        // 使文本链接可点击
        mTvTipsContent.setMovementMethod(LinkMovementMethod.getInstance());
        //链接点击时的背景色
        mTvTipsContent.setHighlightColor(Color.argb(0, 79, 65, 253));
        mTvCancle = (TextView) window.findViewById(R.id.tv_cancle);
        mTvConfirm = (TextView) window.findViewById(R.id.tv_confirm);
        mProgressBar = (ProgressBar) window.findViewById(R.id.pb_grogress);
        mLlProgress = (LinearLayout) window.findViewById(R.id.ll_progress);
        mTvProgress = (TextView) window.findViewById(R.id.tv_progress);

        // Neither button dismisses the dialog; the listener has to call dismiss if the tap should
        // close it. The analytics call runs even with no listener.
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

    public PermissionsDialog setOnClickListener(TipsClickListener listener) {
        this.mClickListener = listener;
        return this;
    }

    public interface TipsClickListener {
        public void onLeftClick();

        public void onRightClick();
    }

    /**
     * show runs first so that onCreate has set mWindow before setSize reads it.
     */
    public PermissionsDialog showTips() {
        show();
       setSize();
        return this;
    }

    /**
     * Width is the display width times 0.85, truncated: 1080 pixels gives 918. The constructor's
     * context must be an Activity, as it is cast to one.
     */
    private void setSize() {
        //宽
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.width = (int) (display.getWidth() * 0.85);
        mWindow.setAttributes(layoutParams);
    }

    public PermissionsDialog setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    /**
     * content is parsed as HTML, not shown as typed: tags become formatting, entities such as
     * &amp; are decoded, and line breaks in the string count as spaces, so a new line needs a br
     * tag.
     */
    public PermissionsDialog setTipsContent(String content) {
        mTvTipsContent.setText(getClickableHtml(content));
        return this;
    }
    /**
     * 将 HTML 文本中的链接转为可点击内容
     */
    private CharSequence getClickableHtml(String html) {
        // Html.fromHtml turns each anchor tag into a URLSpan carrying its href.
        Spanned spannedHtml = Html.fromHtml(html);
        // The parsed text is copied into a builder because its spans are replaced, which needs
        // mutable text.
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        // Every URLSpan from the parsed HTML gets a ClickableSpan over the same range; the URLSpan
        // itself is removed. An empty string yields no spans and plain text.
        URLSpan[] urls =
                clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        // setText shows the builder with its new spans, and the movement method set in initView
        // makes them react to taps.
        return clickableHtmlBuilder;
    }

    /**
     * 链接点击事件监听
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        // The new span copies the old span's start, end and flags, so it covers exactly the anchor
        // text and behaves the same at its edges.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            public void onClick(View view) {
                // title stays empty unless the URL contains one of the two keywords; contract is
                // tested first, so a URL holding both gets the first title. A URL ending in
                // contract.html gets the first title, one ending in privacy.html the second, and
                // any other link an empty one.
                String title = "";
                if (urlSpan.getURL() != null) {
                    if (urlSpan.getURL().contains("contract")) {
                        title = "服务协议";
                    } else if (urlSpan.getURL().contains("privacy")) {
                        title = "隐私政策";
                    }
                }
                // A null URL skips the keyword checks and is still passed on as null.
                String url = urlSpan.getURL();
                Log.d("[devtag]LinkClick", "onClick: " + url);
                // With no OnUrlClickListener set, a tap only logs and reports to analytics;
                // nothing is opened.
                if (mUrlClickListener != null) {
                    mUrlClickListener.onUrlClick(url,title);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            // Replaces the default link look with a fixed opaque color and removes the underline
            // and any shadow.
            public void updateDrawState(TextPaint ds) {// 设置文字颜色
                ds.setColor(Color.argb(255, 255, 174, 67));
                // 去掉下划线
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };
        // Removing the URLSpan leaves only this span on the range, so a tap runs this handler and
        // not URLSpan's own, which would start a view intent for the address.
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
        clickableHtmlBuilder.removeSpan(urlSpan);
    }

    public PermissionsDialog setCanceledOnTouchOutside_(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Receives link taps from the message; read at tap time, so it may be set after showing.
     */
    private OnUrlClickListener mUrlClickListener;

    public interface OnUrlClickListener{
        void onUrlClick(String Url,String title);
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained.
     */
    public void setOnUrlClickListener(OnUrlClickListener listener){
        mUrlClickListener= listener;
    }

    public PermissionsDialog setLeftButtonText(String tips) {
        mTvCancle.setText(tips);
        return this;
    }

    public PermissionsDialog setLeftButtonTextColor(int resId) {
        mTvCancle.setTextColor(resId);
        return this;
    }

    public PermissionsDialog setRightButtonTextColor(int resId) {
        mTvConfirm.setTextColor(resId);
        return this;
    }


    /**
     * Whenever exactly one button is visible, that visible button gets the
     * single-border drawable. INVISIBLE is neither VISIBLE nor GONE, so it changes no background.
     */
    public PermissionsDialog setLeftButtonVisiable(int vsisiable) {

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


    public PermissionsDialog setRightButtonVisiable(int vsisiable) {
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

    public PermissionsDialog setRightButtonText(String tips) {
        mTvConfirm.setText(tips);
        return this;

    }


    public PermissionsDialog setTitleBgColorText(int resId) {
        mTvTitle.setBackgroundResource(resId);
        return this;
    }

    public PermissionsDialog setContentBgColorText(int resId) {
        mTvTipsContent.setBackgroundResource(resId);
        return this;
    }


    /**
     * Hidden content uses GONE, so it also gives up its space in the layout.
     */
    public PermissionsDialog setContentVisiable(boolean showContent) {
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
    public PermissionsDialog setBG(int resId) {
        mWindow.findViewById(R.id.ctl_bg).setBackgroundColor(resId);
        return this;
    }

    /**
     * When shown, the title gets 85 percent of the display width, for example 918 pixels on a
     * 1080-pixel display; this also needs an Activity context.
     */
    public PermissionsDialog setTitleVisiable(boolean showTitle) {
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
     * The label shows the raw number with a percent sign while the bar clamps to its own range, so
     * with a maximum of 100 a value of 120 reads 120% on a full bar.
     */
    public PermissionsDialog setProgress(int progress) {
        mTvProgress.setText(progress + "%");
        mProgressBar.setProgress(progress);
        return this;
    }

    public PermissionsDialog setMode(int mode) {
        renderUI(mode);
        return this;
    }

    /**
     * Unknown modes change nothing, as NORMAL does. PROGRESS shows the update title and progress
     * row, hides the message with INVISIBLE so it keeps its space, and removes both buttons with
     * GONE without changing their backgrounds.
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
                // Only outside touches stop cancelling; the back key still cancels, as this class
                // has no setCancelable wrapper.
                setCanceledOnTouchOutside_(false);
                break;
        }

    }


    public static final class TIPSMODE {
        public static final int NORMAL = 0;
        public static final int PROGRESS = 1;
    }
}
