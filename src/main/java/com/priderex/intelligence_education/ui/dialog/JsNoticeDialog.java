/*
 * Shows a fixed-width, non-cancelable system notice whose title and body come from setTipsContent;
 * the user-notice section is always hidden. Call show() before setTipsContent, because the views
 * are bound in onCreate. A positive time turns the button into a countdown: a Handler decrements
 * it once per second and dismisses the dialog when it finishes. The button dismisses the dialog at
 * any time.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.cos.xml.utils.StringUtils;

public class JsNoticeDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private RelativeLayout mRlUserNotice;//用户公告

    private RelativeLayout mRlSysNotice;//系统提示

    private Button mBtnIknow;//我知道了

    private Window mWindow;


    protected void initData() {

    }

    private String mAutoBtnText = "我知道了（%ds）";
    /**
     * 0 means no auto-close; setTipsContent only overwrites it with a positive time.
     */
    private int mAutoSencond = 0;
    private TextView mTvTipsContent;
    private TextView mTvSysTitle;

    public JsNoticeDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();//获取window
        mWindow.setContentView(R.layout.dialog_notice);//设置布局文件
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景颜色
        initData();
        initView(mWindow);
        initClick();

    }

    protected void initView(Window dialogView) {
        mRlUserNotice = dialogView.findViewById(R.id.rl_user_notice);
        mRlSysNotice = dialogView.findViewById(R.id.rl_sys_notice);
        mBtnIknow = dialogView.findViewById(R.id.btn_i_know);
        mTvSysTitle = dialogView.findViewById(R.id.tv_sys_title);
        mTvTipsContent = dialogView.findViewById(R.id.tv_tips_content);

    }

    protected void initClick() {
        // The only interactive element, and the only manual way out, since showDialog disables
        // back and outside taps.
        mBtnIknow.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_i_know:
               dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public JsNoticeDialog showDialog() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        show();//显示dialog
        setSize();
        return this;
    }

    private void setSize() {
        WindowManager.LayoutParams params = mWindow.getAttributes();  //获取dialog布局属性
        params.width = UIUtils.dip2px(mContext, 284);
        mWindow.setAttributes(params);
    }

    /**
     * 设置标题、文本内容和自动关闭的倒计时
     * @param title 标题，为空时显示默认标题
     * @param content 内容，【】内的文字显示为小标题
     * @param time 自动关闭的秒数，大于0时开始倒计时
     */
    public JsNoticeDialog setTipsContent(String title,String content,int time) {

        // Falls back to the default "通 知" title when none is given.
        mTvSysTitle.setText(StringUtils.isEmpty(title)?"通 知":title);
        // Wraps bracketed headings in h4 and turns newlines into br tags, because HTML parsing
        // would otherwise collapse raw newlines. For example, "【A】x\ny" becomes
        // "<h4>【A】</h4>x<br>y". content must not be null.
        String s = content.replace("【", "<h4>【").replace("】", "】</h4>").replaceAll("\n","<br>");
        mTvTipsContent.setText(getClickableHtml(s));
        mRlUserNotice.setVisibility(View.GONE);
        // With zero or a negative time, the button keeps its layout text and the notice stays open
        // until it is tapped.
        if(time>0){
            mAutoSencond =time;
            mBtnIknow.setTextColor(Color.parseColor("#3A4D62"));
            mBtnIknow.setText(String.format(mAutoBtnText, mAutoSencond));
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }

        return this;
    }

    /**
     * The dialog closes after exactly the given time. Example: with time 3, the first tick shows
     * 2s, the second shows 1s and the third dismisses. With time 1, the first tick dismisses.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mAutoSencond > 1) {
                mAutoSencond--;
                mBtnIknow.setText(String.format(mAutoBtnText, mAutoSencond));
                mHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                dismiss();
            }
        }
    };



    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        return new SpannableStringBuilder(spannedHtml);
    }


}
