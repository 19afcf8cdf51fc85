/*
 * When the user is logged in and the stored "inviationOld" count is below 1, posts an empty JSON
 * body to the notice endpoint with the login token and device details in headers. It then reads
 * "type" and "countdown" from the reply and opens an InvitationDialog on the activity's UI thread.
 * The OkHttp client is created on the first qualifying call and reused. Network failures are only
 * logged with the full stack trace.
 */
package com.priderex.intelligence_education.http;

import android.app.Activity;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.anji.plus.ajpushlibrary.util.SPUtil;
import com.priderex.common.Utils.DeviceUtil;
import com.priderex.common.Utils.UniqueIDUtils;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.http.IntelligenceEduHostConstant;
import com.priderex.intelligence_education.IntellApplication;
import com.priderex.intelligence_education.ui.dialog.InvitationDialog;
import com.priderex.intelligence_education.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CheckInvitation {

    /**
     * Path appended to the host returned by IntelligenceEduHostConstant.getHost(null).
     */
    final String checkInvitationApi = "/api/user/notice";
    OkHttpClient client;
    InvitationDialog mDialog;
    /**
     * Reloaded from preferences on every call. A stored 0 lets the request go out, while a stored
     * 1 or more skips it.
     */
    int invOldTimes = 0;

    public void checkInvitation(Activity acitvity) {
        // The cast assumes the value under this key is an Integer; a value stored as another type
        // throws ClassCastException here.
        invOldTimes = (Integer) SPUtil.get(acitvity, "inviationOld", 0);
        if (UserInfoManager.getIns().isLogin() && invOldTimes < 1) {
            String requestUrl = IntelligenceEduHostConstant.getHost(null) + checkInvitationApi;
            if (client == null) {
                client = new OkHttpUtil().creatClient();
            }
            // The body is an empty JSON object, so everything the server gets travels in the
            // headers below.
            JSONObject jsonData = new JSONObject();
            String jsonDataString = jsonData.toString();
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonDataString);
            Request request = new Request.Builder()
                    .url(requestUrl)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("token", UserInfoManager.getIns().getToken())
                    .addHeader("deviceType", "0")
                    .addHeader("deviceName", Build.BRAND)
                    .addHeader("deviceVersion", Build.VERSION.RELEASE)
                    .addHeader("appVersionName", DeviceUtil.getVersionName(IntellApplication.getApp()))
                    .addHeader("brand", Build.BRAND)
                    .addHeader("deviceId", DeviceUtil.getMac(IntellApplication.getApp()))
                    .addHeader("imei", DeviceUtil.getDeviceIMEI(IntellApplication.getApp()))
                    .addHeader("android-uuid", UniqueIDUtils.getUniqueID(IntellApplication.getApp()))
                    .addHeader("applicationType", "0")
                    .post(requestBody)
                    .build();
            // enqueue runs the callbacks on an OkHttp background thread, which is why the dialog
            // is created through runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    LogUtils.Companion.e("邀请好友接口请求异常:" + stackTraceToString(e));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // string() reads the whole body into memory and can only be called once per
                    // response.
                    String responseString = response.body().string();
                    try {
                        JSONObject jsonObject = JSON.parseObject(responseString);
                        // Defaults apply when a key is absent. For example, {"type":20} gives type
                        // 20 and countdown 0, and {} gives type 10 and countdown 0.
                        int code = 10;
                        if (jsonObject.containsKey("type"))
                            code = jsonObject.getInteger("type");
                        int duration = 0;
                        if (jsonObject.containsKey("countdown"))
                            duration = jsonObject.getInteger("countdown");
                        // These are effectively final copies so the anonymous Runnable can capture
                        // them.
                        int noticeType = code;
                        int noticeCountdown = duration;
                        acitvity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each successful response replaces mDialog with a new dialog.
                                mDialog = new InvitationDialog(acitvity);
                                mDialog.showDialog()
                                        .setConfig(noticeType, noticeCountdown);
                            }
                        });
                    } catch (Exception e) {
                        // Text that is not a JSON object ends up here, and so does a null parse
                        // result, through the NullPointerException from containsKey; in both cases
                        // no dialog is shown.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Prints the trace into an in-memory buffer and returns it as text in the platform charset. An
     * IOException from closing the streams is rethrown unchecked.
     */
    private String stackTraceToString(Throwable throwable) {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
             PrintStream ps = new PrintStream(bos)) {
            throwable.printStackTrace(ps);
            return bos.toString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
