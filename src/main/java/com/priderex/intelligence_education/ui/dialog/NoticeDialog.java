/*
 * Shows a fixed-width, non-cancellable notice popup whose body is a title plus bracket-marked text
 * rendered as HTML, and whose confirm button can be locked behind a countdown. showDialog must
 * come before setConfig and setTipsContent, because show() runs onCreate, which looks up the views
 * those methods touch. A Handler ticks once a second, lowering mAutoSencond and unlocking the
 * button when the count runs out. On dismissal, the stored noticeId is reported to the CheckNotice
 * given in setTipsContent.
 */
package com.priderex.intelligence_education.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priderex.common.Utils.UIUtils;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.http.CheckNotice;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class NoticeDialog extends Dialog implements View.OnClickListener{

    private Context mContext;

    private Window mWindow;
    private Button mBtnIknow;
    private RelativeLayout mRlBtnBg;
    private TextView mTvTipsContent;
    private RelativeLayout mRlUserNotice;
    private RelativeLayout mRlSysNotice;

    private CheckNotice checkNotice;

    /**
     * Format pattern that both setConfig and the handler fill with the remaining seconds; the %d
     * must stay because an int is passed.
     */
    private String mAutoBtnText = "我知道了（%ds）";
    /**
     * Remaining countdown seconds; it stays 0 when setConfig gets no positive value, so no tick is
     * ever scheduled.
     */
    private int mAutoSencond = 0;
    private int noticeId = 0;


    /**
     * The no-argument Handler binds to the Looper of the thread that builds the dialog, so ticks
     * run on that thread and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace for a start value of 3: setConfig shows 3, tick one shows 2, tick two shows 1,
            // and tick three finds 1 and unlocks, so the button stays locked for three seconds.
            if (mAutoSencond > 1){
                mAutoSencond--;
                mBtnIknow.setText(String.format(mAutoBtnText,mAutoSencond));
                mHandler.sendEmptyMessageDelayed(0,1000);
            }else {
                mBtnIknow.setClickable(true);
                mRlBtnBg.setBackgroundResource(R.drawable.notice_button_bg_blue);
                mBtnIknow.setTextColor(Color.parseColor("#FFFFFF"));
                mBtnIknow.setText("我知道了");
            }

        }
    };

    public NoticeDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();
        mWindow.setContentView(R.layout.dialog_notice);
        //去除边框
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//使背景全透明
        // initView must run before initClick, since initClick uses the button that initView finds.
        initData();
        initView(mWindow);
        initClick();
    }

    protected void initData() {

    }

    protected void initView(Window window) {
        mRlUserNotice = window.findViewById(R.id.rl_user_notice);
        mRlSysNotice = window.findViewById(R.id.rl_sys_notice);
        mRlBtnBg = window.findViewById(R.id.rl_btn_bg);
        mBtnIknow = window.findViewById(R.id.btn_i_know);
        mTvTipsContent = window.findViewById(R.id.tv_tips_content);
    }

    protected void initClick() {
        mBtnIknow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_i_know:
                // This goes through the overridden dismiss, so the notice id is reported on every
                // confirm.
                dismiss();
                break;
            default:
                break;
        }
        // Tracking runs after the switch, so it fires for every click.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void dismiss() {
        // checkNotice is assigned only in setTipsContent, so that call must happen before the
        // dialog is closed.
        checkNotice.dialogDismiss(new int[]{noticeId});
        super.dismiss();
    }

    /**
     * 显示dialog
     */
    public NoticeDialog showDialog() {
        // Back key and outside taps are both disabled, so the confirm button is the only way to
        // dismiss.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        show();
        // setSize runs after show because mWindow is assigned in onCreate, which show triggers.
        setSize();
        return this;
    }

    /**
     * 设置Dialog大小
     */
    private void setSize() {
        // 设置dialog宽度为284dp
        WindowManager.LayoutParams attr = mWindow.getAttributes();
        attr.width =  UIUtils.dip2px(mContext,284);
        mWindow.setAttributes(attr);
    }

    /**
     * Hides whichever notice header does not apply; a positive seconds value greys and locks the
     * button and schedules the first tick one second later.
     */
    public NoticeDialog setConfig(boolean isUserNotice,int sencond){
        if (isUserNotice){
            mRlSysNotice.setVisibility(View.GONE);
        }else {
            mRlUserNotice.setVisibility(View.GONE);
        }
        if (sencond > 0){
            mAutoSencond = sencond;
            mBtnIknow.setTextColor(Color.parseColor("#3A4D62"));
            mBtnIknow.setText(String.format(mAutoBtnText,mAutoSencond));
            mBtnIknow.setClickable(false);
            mRlBtnBg.setBackgroundResource(R.drawable.notice_button_bg_grey);
            mHandler.sendEmptyMessageDelayed(0,1000);
        }

        return this;
    }

    public NoticeDialog setTipsContent(CheckNotice checkNotice, int noticeId,String title,String content) {
        this.noticeId = noticeId;
        title = String.format("<h4>%s</h4>", title);
        // Each bracketed segment becomes a heading and newlines become breaks, e.g.
        // "【Rules】\nline" turns into "<h4>【Rules】</h4><br>line".
        content = content.replace("【","<h4>【").replace("】","】</h4>");
        content = content.replaceAll("\n", "<br>");
        this.checkNotice = checkNotice;
        mTvTipsContent.setText(getClickableHtml(title + content));
        return this;
    }

    /**
     * Parses the markup with Html.fromHtml and wraps the spans in a SpannableStringBuilder for the
     * TextView.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        return new SpannableStringBuilder(spannedHtml);
    }


}
