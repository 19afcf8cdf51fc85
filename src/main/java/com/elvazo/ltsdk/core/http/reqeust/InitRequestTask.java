/*
 * Fetches the ad-network configuration for a site, installs it in AdManager, then tells the
 * DeviceCallback whether that worked. run builds an encoded GET query from the site id and parses
 * the response into ADNInfo. It decodes the data field in place, stores the resulting adnBean on
 * the AdManager singleton, and only then calls AdManager.init with the given context.
 * notifySuccess is reached only after all of these steps; every earlier exit or exception calls
 * notifyFailure.
 */
package com.elvazo.ltsdk.core.http.reqeust;

import android.content.Context;

import com.google.gson.Gson;
import com.elvazo.ltsdk.adapter.manager.AdManager;
import com.elvazo.ltsdk.core.AppConstants;
import com.elvazo.ltsdk.core.bean.bodys.InitRequestBean;
import com.elvazo.ltsdk.core.bean.response.ADNInfo;
import com.elvazo.ltsdk.core.device.DeviceCallback;
import com.elvazo.ltsdk.core.http.root.HttpClientHolder;
import com.elvazo.ltsdk.interfaces.ApiConfig;
import com.elvazo.ltsdk.utils.DataCodec;
import com.elvazo.ltsdk.utils.DebugLogSender;
import com.elvazo.ltsdk.utils.Prefs;

import java.nio.charset.StandardCharsets;

import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * 初始化请求异步任务
 */
public final class InitRequestTask implements Runnable {
    public final Context context;
    public final DeviceCallback callback;
    public final int siteId;

    public InitRequestTask(Context context, int siteId, DeviceCallback callback) {
        this.context = context;
        this.siteId = siteId;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            okhttp3.OkHttpClient httpClient = HttpClientHolder.getClient();

            // The int site id becomes its decimal string (1024 becomes "1024") before the bean is
            // serialized and encoded with DataCodec into the args query parameter.
            String plainText = new Gson().toJson(new InitRequestBean(String.valueOf(siteId)));
            String ua = Prefs.getInstance().sharedPreferences.getString(AppConstants.KEY_USER_AGENT, "");
            String url =
                    new String(ApiConfig.INIT_BASE_URL, StandardCharsets.UTF_8) +
                            "/sdk/site/init?args=" + DataCodec.encode(plainText);

            Request request = new Request.Builder()
                    .removeHeader("User-Agent")
                    .removeHeader("user-agent")
                    .addHeader("User-Agent", ua)
                    .addHeader("Content-Type", "application/json;charset=utf-8")
                    .get()
                    .url(url)
                    .build();

            try (okhttp3.Response response = httpClient.newCall(request).execute()) {
                // Non-2xx responses and a missing body fail without detail, since DeviceCallback
                // receives no error code or message.
                if (!response.isSuccessful()) {
                    callback.notifyFailure();
                    return;
                }

                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    callback.notifyFailure();
                    return;
                }

                String responseBodyStr = responseBody.string();
                // An empty body makes Gson return null; the NullPointerException on the next line
                // then reaches the catch and reports notifyFailure.
                ADNInfo adnInfo = new Gson().fromJson(responseBodyStr, ADNInfo.class);
                // 解码 data
                String decryptData = DataCodec.decode(adnInfo.data);
                // data is overwritten with its decoded text before getAdnBean is called, and the
                // decoded text is also what gets logged.
                adnInfo.data = decryptData;

                AdManager.getInstance().adnBean = adnInfo.getAdnBean();
                DebugLogSender.debugLog("初始化返回：%s", decryptData);

                // adnBean is assigned before init(context) is called, so init runs with the
                // configuration just received already on the singleton.
                AdManager.getInstance().init(context);
                callback.notifySuccess();
            }
        } catch (Exception e) {
            // Any failure, including parsing, decoding or AdManager.init, ends in notifyFailure.
            e.printStackTrace();
            callback.notifyFailure();
        }
    }
}
