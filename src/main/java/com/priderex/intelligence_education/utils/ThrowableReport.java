/*
 * Reports a crash to a remote HTTP endpoint. postThrowable collects the app name and version,
 * device brand, model and OS release, the throwable's message cut to 1000 characters, the full
 * stack trace, and the logged-in member id (0 when no one is logged in) into a JSON object.
 * postRequest then sends it asynchronously with OkHttp and only logs the outcome. If filling the
 * JSON throws, the error is printed and whatever was already put is still sent.
 */
package com.priderex.intelligence_education.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.priderex.common.Utils.UserInfoManager;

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

import org.json.JSONObject;

/**
 * App 崩溃日志上报
 */
public class ThrowableReport {

    private static final String TAG = "IntellApplication";

    private static final String THROWABLE_URL = "http://report.example:802/api/memberAppErrorLog/report";


    /**
     * 上报崩溃异常
     * @param throwable Throwable
     * @param context Context
     */
    public static void postThrowable(Throwable throwable, Context context) {

        JSONObject json = new JSONObject();
        try {

            String msg = throwable.getMessage();

            if (msg != null && msg.length() > 1000) {
                msg = msg.substring(0, 1000);
            }

            json.put("appName", AppUtils.getAppName(context));
            json.put("appVersion", AppUtils.getAppVersionCode(context));
            json.put("phoneType", Build.BRAND + " " + Build.MODEL);
            json.put("phoneSysVersion", Build.VERSION.RELEASE);
            json.put("errorTitle", msg);
            json.put("errorContent", stackTraceToString(throwable));
            if (UserInfoManager.getIns().isLogin()) {
                json.put("memberId", UserInfoManager.getIns().getUserInfo().getUserId());
            } else {
                json.put("memberId", 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        String jsonStr = json.toString();

        // postThrowable returns as soon as the request is queued, before any reply arrives.
        postRequest(THROWABLE_URL, RequestBody.create(MediaType.parse("application/json"), jsonStr));
    }


    private static void postRequest(String postUrl, RequestBody body) {

        // A new OkHttpClient is built for every report.
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(postUrl)
                .post(body)
                .build();

        Log.e(TAG, "----------Post Throwable Start-----------");

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "----------Post Throwable fail-----------");
                Log.e(TAG, e.getMessage(), e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The response body is never read; closing it releases the connection.
                response.close();
                Log.e(TAG, "----------Post Throwable succ-----------");
            }
        });
    }


    /**
     * Prints the stack trace into an in-memory buffer and returns it as text using the platform
     * default charset. The IOException declared by closing the buffer is rethrown unchecked.
     */
    private static String stackTraceToString(Throwable throwable) {
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            try (PrintStream ps = new PrintStream(baos)) {
                throwable.printStackTrace(ps);
                return baos.toString();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
