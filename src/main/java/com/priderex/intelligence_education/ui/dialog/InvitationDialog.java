/*
 * Shows a fixed-width, non-cancelable invitation prompt in one of two modes: an invite-friends
 * campaign (type 10) or a prompt to enter an invitation code, with an expiry label. show() must
 * come before setConfig, because onCreate runs during the first show and is what binds the views
 * that setConfig and setTipsContent write into. setConfig starts a Handler countdown that keeps
 * the think-later button and the close icon from dismissing for about three seconds. Both action
 * entries open a web page that carries the current user id and token, then dismiss the dialog.
 */
package com.priderex.intelligence_education.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anji.plus.ajpushlibrary.util.SPUtil;
import com.priderex.common.Utils.UIUtils;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.http.IntelligenceEduUrlConstant;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.ui.activity.X5WebViewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class InvitationDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView mTvSeeActivity;//查看活动
    private ImageView mIvClose;

    private TextView mTvResidueTimes;//剩余时间
    private Button mBtnAddCode;//添加码
    private Button mBtnThinkLater;//暂时不了
    private LinearLayout mLayoutResidueTimes;//剩余时间布局

    private Window mWindow;


    /**
     * Empty hook that onCreate calls before the views are bound.
     */
    protected void initData() {

    }

    /**
     * Format template for the think-later label; %d is filled with mAutoSencond on each tick.
     */
    private String mAutoBtnText = "我再想想（%ds）";
    /**
     * Countdown state shared by setConfig, the Handler and onClick. It starts at 3 and stops at 1,
     * and it is never reset, so a second setConfig on the same instance starts from 1.
     */
    private int mAutoSencond = 3;
    private TextView mTvInfo;
    private TextView mTvTitle;
    private View mViewLine;
    /**
     * Defaults to 10, so btn_add_code behaves as invite-friends until setConfig stores another
     * type.
     */
    private int mType = 10;

    public InvitationDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWindow = getWindow();//获取window
        mWindow.setContentView(R.layout.dialog_invitation_new);//设置布局文件
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景颜色
        initData();
        initView(mWindow);
        initClick();
    }

    protected void initView(Window view) {
        mLayoutResidueTimes = view.findViewById(R.id.layout_residue_times);
        mTvTitle = view.findViewById(com.micknow.edu.R.id.tv_title);
        mTvResidueTimes = view.findViewById(R.id.tv_residue_times);
        mTvSeeActivity = view.findViewById(R.id.tv_see_activity);
        mBtnAddCode = view.findViewById(R.id.btn_add_code);
        mBtnThinkLater = view.findViewById(R.id.btn_think_later);
        mTvInfo = view.findViewById(R.id.tv_info);
        mViewLine = view.findViewById(R.id.view_line);
        mIvClose = view.findViewById(R.id.iv_close);
    }

    protected void initClick() {
        mIvClose.setOnClickListener(this);
        mTvSeeActivity.setOnClickListener(this);
        mBtnAddCode.setOnClickListener(this);
        mBtnThinkLater.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_see_activity:
                startWebView(IntelligenceEduUrlConstant.BASE_INVITE_FRIEND, "邀请好友");

                break;
            case R.id.btn_think_later:
            case R.id.iv_close:
                // The think-later button is made unclickable during the countdown, but the close
                // icon is not, so this check is what keeps the close icon from dismissing early.
                if (mAutoSencond <= 1) {
                    dismiss();
                }
                break;
            case R.id.btn_add_code:
                if (mType == 10) {
                    // Stores the value 1 under "inviationOld" before opening the invite-friends
                    // page.
                    SPUtil.put(mContext,  "inviationOld", 1);
                    startWebView(IntelligenceEduUrlConstant.BASE_INVITE_FRIEND, "邀请好友");
                } else {
                    startWebView(IntelligenceEduUrlConstant.BASE_INPUT_INVITE_CODE, "填写邀请码");

                }
                break;
        }
        // Every click is tracked, including close taps that are ignored during the countdown.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Opens the web page with title, URL, an activity flag and the current session. The user info
     * must be present here, because getUserId is called on it directly. The dialog dismisses
     * itself after launching.
     */
    private void startWebView(String url, String title) {
        Intent intent = new Intent(mContext, X5WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("weburl", url);
        intent.putExtra("activity", true);
        intent.putExtra("userId", UserInfoManager.getIns().getUserInfo().getUserId());
        intent.putExtra("token", UserInfoManager.getIns().getToken());
        mContext.startActivity(intent);
        dismiss();

    }

    /**
     * Back presses and outside taps are disabled so the countdown cannot be bypassed. setSize must
     * follow show(), because mWindow is assigned in onCreate, which show() triggers.
     */
    public InvitationDialog showDialog() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        show();//显示dialog
        setSize();
        return this;
    }

    private void setSize() {
        WindowManager.LayoutParams params = mWindow.getAttributes();  //获取dialog布局属性
        // Fixes the width at 284dp, converted to pixels for the current density; the height is
        // left to the layout.
        params.width = UIUtils.dip2px(mContext, 284);
        mWindow.setAttributes(params);
    }

    /**
     * 设置文本内容、剩余时间、dialog的样式
     *
     * @param type 10 邀请好友任务，其他值为填写邀请码
     * @param time 剩余秒数
     */
    public InvitationDialog setConfig(int type, int time) {
        // Stored for onClick, which picks the destination of btn_add_code from it.
        mType = type;

        if (type == 10) {//邀请好友任务
            // The invite-friends mode hides every expiry element, including the separator line and
            // the see-activity link.
            mTvResidueTimes.setVisibility(View.GONE);
            mTvSeeActivity.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
            mLayoutResidueTimes.setVisibility(View.GONE);

            setTipsContent("尊敬的学者", "邀请拉新活动正式上线啦，邀请新用户绑定后，获得更多奖励，奖励不设上限。快去邀请好友吧！", "查看活动");
        } else {
            // Example: 90061 seconds gives "距离失效还剩余1天1时1分".
            String convertedTime = convertSeconds(time);
            mTvResidueTimes.setText(convertedTime);
            setTipsContent("欢迎您，尊敬的学者", "绑定您的推荐官，填写邀请码，可以立即获得学分和更多奖励。快去绑定吧", "填写邀请码");

        }

        // With the initial value of 3, the label reads "我再想想（3s）" until the first tick.
        mBtnThinkLater.setText(String.format(mAutoBtnText, mAutoSencond));
        mBtnThinkLater.setClickable(false);
        mHandler.sendEmptyMessageDelayed(0, 1000);
        return this;
    }

    /**
     * Ticks once per second on the thread that built the dialog. Starting from 3, the first tick
     * shows 2s and the second shows 1s. The third tick takes the else branch and turns the button
     * into a clickable "我知道了".
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mAutoSencond > 1) {
                mAutoSencond--;
                mBtnThinkLater.setText(String.format(mAutoBtnText, mAutoSencond));
                mHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                mBtnThinkLater.setClickable(true);
                mBtnThinkLater.setTextColor(Color.parseColor("#203251"));
                mBtnThinkLater.setText("我知道了");
            }
        }
    };

    /**
     * Applies the title, the HTML-parsed body text and the label of the main action button; the
     * views must already be bound.
     */
    public InvitationDialog setTipsContent(String title, String tips, String btntxt) {
        mTvTitle.setText(title);
        mTvInfo.setText(getClickableHtml(tips));
        mBtnAddCode.setText(btntxt);
        return this;
    }

    /**
     * Parses any HTML tags in the text into styled spans and wraps them in an editable builder.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        return new SpannableStringBuilder(spannedHtml);
    }

    /**
     * Units that are zero are skipped, and leftover seconds are dropped. For example, 3700 gives
     * "1时1分" and 86400 gives "1天". Any value from 0 to 59 falls through to the fixed "1分钟" text.
     */
    private String convertSeconds(int seconds) {
        int days = seconds / (60 * 60 * 24);
        int hours = (seconds % (60 * 60 * 24)) / 3600;
        int minutes = (seconds % 3600) / 60;

        StringBuilder sb = new StringBuilder("距离失效还剩余");
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (hours > 0) {
            sb.append(hours).append("时");
        }
        if (minutes > 0) {
            sb.append(minutes).append("分");
        }
        if (days == 0 && hours == 0 && minutes == 0) {
            return "距离失效还剩余1分钟";
        }
        return sb.toString();
    }

}
