package com.priderex.intelligence_education.http;

import android.app.Activity;

import com.priderex.common.Utils.SpUtil;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.ui.dialog.CourseCreditsDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * After the start-up notices: tells a signed-in user once a day about the "buy a course, earn
 * credits" activity (CourseCreditsDialog, whose button opens its page after a short countdown).
 */
public class CheckCreditsNotice {

    /** The button can be tapped after this many seconds. */
    private static final int AUTO_CLICK_SECONDS = 3;

    public void checkNotice(final Activity activity) {
        if (activity == null || activity.isFinishing() || !UserInfoManager.getIns().isLogin()) {
            return;
        }
        String key = "sp_credits_notice_" + UserInfoManager.getIns().getUserInfo().getUserId();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (today.equals(SpUtil.Companion.getIns().getContent(key))) {
            return;
        }
        SpUtil.Companion.getIns().putContent(key, today);
        activity.runOnUiThread(() -> new CourseCreditsDialog(activity).showDialog()
                .setTipsContent("购课获学分", "购买课程即可获得学分，快去看看吧")
                .setConfig(AUTO_CLICK_SECONDS));
    }
}
