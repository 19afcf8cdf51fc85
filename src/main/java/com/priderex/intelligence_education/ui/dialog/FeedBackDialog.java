/*
 * Shows a notice that the platform has replied to a number of the user's feedback items, with
 * buttons to view now, view later or close. showDialog makes it non-cancelable and shows it, which
 * runs onCreate to inflate the layout and find the views. It then fixes the width at 282dp.
 * setTipsContent writes into the text view, so it must follow showDialog. View now opens
 * SuggestionsActivity; the other two buttons only dismiss.
 */
package com.priderex.intelligence_education.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.priderex.common.Utils.UIUtils;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.activity.SuggestionsActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * description: 用户反馈弹窗
 */
public class FeedBackDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Window mWindow;
    private Button mBtnCheckNow;
    private Button mBtnCheckLate;
    private ImageButton mBtnClose;
    private TextView mTvTipsContent;


    public FeedBackDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.dialog_feed_back);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // initData runs before the views are looked up, so anything it does cannot touch them yet.
        initData();
        initView(mWindow);
        initClick();
    }

    protected void initView(Window window) {
        mBtnCheckNow = window.findViewById(R.id.btn_check_now);
        mBtnCheckLate = window.findViewById(R.id.btn_check_later);
        mBtnClose = window.findViewById(R.id.btn_dialog_close);
        mTvTipsContent = window.findViewById(R.id.tv_tips_content);
    }

    protected void initClick() {
        mBtnClose.setOnClickListener(this);
        mBtnCheckLate.setOnClickListener(this);
        mBtnCheckNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check_now:
                //立即查看
                Intent intent = new Intent(mContext, SuggestionsActivity.class);
                mContext.startActivity(intent);
                dismiss();
                break;
            case R.id.btn_check_later:
            case R.id.btn_dialog_close:
                dismiss();
                break;
        }
        // Each of the three buttons is tracked after its case has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public FeedBackDialog showDialog() {
        // Back presses and outside taps are ignored, leaving the three buttons as the only way
        // out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        show();
        setSize();
        return this;
    }

    /**
     * 设置弹窗大小
     */
    private void setSize() {
        WindowManager.LayoutParams p = mWindow.getAttributes();
        p.width = UIUtils.dip2px(mContext, 282);
        mWindow.setAttributes(p);
    }

    /**
     * 设置文案
     */
    public FeedBackDialog setTipsContent(String nums) {
        // nums is inserted as is into the HTML; for example "3" yields 平台回复了您 3条 意见反馈 inside a
        // styled span.
        String currentTips = "<p>平台回复了您 <span style=\"color: #2D92FF;\">" + nums + "条</span> 意见反馈</p>\n";
        String tipsContent = "<span style=\"font-family:PingFangSC,PingFang SC;font-size:14px;font-weight:600;color:#5A5A5A;line-height:28px;\">\n" +
                currentTips +
                "</span>";
        mTvTipsContent.setText(getClickableHtml(tipsContent));
        return this;
    }


    private CharSequence getClickableHtml(String content) {
        // Html.fromHtml parses the markup into styled text, and the builder wraps it as a mutable
        // Spannable for the text view.
        final Spanned spanned = Html.fromHtml(content);
        return new SpannableStringBuilder(spanned);
    }

    protected void initData() {

    }
}
