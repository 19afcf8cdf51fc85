/*
 * Serializes a TestRequest to JSON, POSTs it to the ad endpoint on the shared OkHttpClient, and
 * reports the outcome to an AdResponseListener from inside run. Before the request it asks
 * RequestBootstrap to schedule the daily device initialisation. The response must pass a chain of
 * checks: HTTP success, a non-null and non-empty body, a result code of 200 or 0, a non-null ad
 * response, and at least one seatbid. Only then is onSuccess called with the parsed Result. A
 * failing check or a caught exception ends in listener.fail, mostly with
 * AdErrorCode.UNKNOWN_ERROR.
 */
package com.elvazo.ltsdk.core.http.reqeust;

import com.google.gson.Gson;
import com.elvazo.ltsdk.core.AppConstants;
import com.elvazo.ltsdk.core.bean.TestRequest;
import com.elvazo.ltsdk.core.bean.response.Result;
import com.elvazo.ltsdk.core.http.AdErrorCode;
import com.elvazo.ltsdk.core.http.root.HttpClientHolder;
import com.elvazo.ltsdk.interfaces.ApiConfig;
import com.elvazo.ltsdk.utils.DebugLogSender;
import com.elvazo.ltsdk.utils.Prefs;
import com.elvazo.ltsdk.utils.SdkLogger;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 广告请求异步任务
 */
public final class AdRequestTask implements Runnable {
    public final TestRequest request;
    public final AdResponseListener listener;

    public AdRequestTask(TestRequest request, AdResponseListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // This call sits outside the try block, so it runs before any network work. An exception
        // it throws propagates out of run instead of reaching listener.fail.
        RequestBootstrap.startDeviceInit();
        try {
            OkHttpClient httpClient = HttpClientHolder.getClient();

            // Here request still names the TestRequest field; the local Request declared below
            // shadows it for the rest of the block.
            String requestBodyStr = new Gson().toJson(request);
            DebugLogSender.debugLog("AD Request = ##%s", requestBodyStr);

            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json;charset=utf-8"),
                    requestBodyStr
            );
            // User-Agent comes from SharedPreferences under KEY_USER_AGENT; when nothing is
            // stored, the header is sent with an empty value.
            String ua = Prefs.getInstance().sharedPreferences.getString(AppConstants.KEY_USER_AGENT, "");

            Request request = new Request.Builder()
                    .removeHeader("User-Agent")
                    .removeHeader("user-agent")
                    .addHeader("User-Agent", ua)
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .post(requestBody)
                    .url(new String(ApiConfig.AD_BASE_URL, StandardCharsets.UTF_8).concat("/sdk/ad"))
                    .build();

            // try-with-resources closes the response, and with it the body, on every return path
            // below.
            try (okhttp3.Response response = httpClient.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    SdkLogger.writeLog("AD Response = response.isSuccessFul = false");
                    listener.fail(AdErrorCode.UNKNOWN_ERROR.getCode(), AdErrorCode.UNKNOWN_ERROR.getMessage());
                    return;
                }

                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    SdkLogger.writeLog("AD Response = body = null");
                    listener.fail(AdErrorCode.UNKNOWN_ERROR.getCode(), AdErrorCode.UNKNOWN_ERROR.getMessage());
                    return;
                }

                String responseBodyStr = responseBody.string();
                if (responseBodyStr.isEmpty()) {
                    SdkLogger.writeLog("AD Response body = empty = \"%s\"", responseBodyStr);
                    listener.fail(AdErrorCode.UNKNOWN_ERROR.getCode(), AdErrorCode.UNKNOWN_ERROR.getMessage());
                    return;
                }

                Result result = new Gson().fromJson(responseBodyStr, Result.class);
                // Both 200 and 0 count as success. Any other code, for example 500, is logged and
                // reported as UNKNOWN_ERROR rather than as the server's code.
                if (result.getCode() != 200 && result.getCode() != 0) {
                    SdkLogger.writeLog("AD Response = code = %s", result.getCode());
                    listener.fail(AdErrorCode.UNKNOWN_ERROR.getCode(), AdErrorCode.UNKNOWN_ERROR.getMessage());
                    return;
                }

                if (result.getAdResponse() == null) {
                    SdkLogger.writeLog("AD Response = request listener = null");
                    listener.fail(AdErrorCode.UNKNOWN_ERROR.getCode(), AdErrorCode.UNKNOWN_ERROR.getMessage());
                    return;
                }

                // A missing or empty seatbid list means no ad was returned. If the server supplied
                // a msg, its nbr and msg go to the listener so the caller sees the server's
                // reason; otherwise UNKNOWN_ERROR is used.
                if (result.getAdResponse().getSeatbid() == null || result.getAdResponse().getSeatbid().isEmpty()) {
                    SdkLogger.writeLog("AD Response = ad site = null");
                    if (result.getAdResponse().getMsg() == null) {
                        listener.fail(AdErrorCode.UNKNOWN_ERROR.getCode(), AdErrorCode.UNKNOWN_ERROR.getMessage());
                    } else {
                        listener.fail(result.getAdResponse().getNbr(), result.getAdResponse().getMsg());
                    }
                    return;
                }

                DebugLogSender.debugLog("AD Response = ##%s", responseBodyStr);

                listener.onSuccess(result);
            }
        } catch (Exception e) {
            // Network failures, timeouts, Gson parse errors and a null Result all land here alike.
            // The exception message is only logged, and the listener gets UNKNOWN_ERROR.
            SdkLogger.writeLog("AD Response Exception = %s", e.getMessage());
            listener.fail(AdErrorCode.UNKNOWN_ERROR.getCode(), AdErrorCode.UNKNOWN_ERROR.getMessage());
        }
    }
}
