package com.priderex.intelligence_education.http;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.http.IntelligenceEduHostConstant;
import com.priderex.intelligence_education.ui.dialog.FeedBackDialog;
import com.priderex.intelligence_education.utils.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Whether the signed-in user has replies to their feedback not read yet: the red dot on the Mine
 * page's settings and on the feedback entry follows {@link #isShow()}, and FeedBackDialog tells the
 * count when they are first found; opening "my feedback" or logging out clears it.
 */
public class CheckFeedBack {

    final String opinionCountApi = "/v1/opinion/count";
    private static CheckFeedBack instance;
    private OkHttpClient client;
    private volatile boolean show = false;

    public static synchronized CheckFeedBack getInstance() {
        if (instance == null) {
            instance = new CheckFeedBack();
        }
        return instance;
    }

    public boolean isShow() {
        return show;
    }

    /** Asks how many replies are unread; with one or more, the dot is shown and isShow() turns true. */
    public void checkFeedBack(final Activity activity, final View redDot) {
        if (!UserInfoManager.getIns().isLogin() || UserInfoManager.getIns().getUserInfo() == null) {
            return;
        }
        if (client == null) {
            client = new OkHttpUtil().creatClient();
        }
        String token = UserInfoManager.getIns().getToken();
        Request request = new Request.Builder()
                .url(IntelligenceEduHostConstant.getHost(null) + opinionCountApi + "?userId="
                        + UserInfoManager.getIns().getUserInfo().getUserId())
                .addHeader("token", token)
                .get()
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.Companion.e("反馈回复检查请求异常:" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = JSON.parseObject(response.body().string());
                    if (json == null || json.getIntValue("code") != 200) {
                        return;
                    }
                    int replies = json.getIntValue("data");
                    if (replies > 0) {
                        boolean found = !show;
                        show = true;
                        if (activity != null && redDot != null) {
                            activity.runOnUiThread(() -> redDot.setVisibility(View.VISIBLE));
                        }
                        // newly found replies are also told in FeedBackDialog, whose "view now" opens my feedback
                        if (found && activity != null) {
                            activity.runOnUiThread(() -> new FeedBackDialog(activity).showDialog().setTipsContent(String.valueOf(replies)));
                        }
                    }
                } catch (RuntimeException e) {
                    LogUtils.Companion.e("反馈回复检查解析异常:" + e);
                }
            }
        });
    }

    /** The replies were seen (or the user logged out): no dot until the next check finds new ones. */
    public void resetShow(Context context) {
        show = false;
    }
}
