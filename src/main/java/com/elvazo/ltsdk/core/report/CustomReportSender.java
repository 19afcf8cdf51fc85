/*
 * Sends one custom statistics report as a GET request to the stats/report path under the
 * configured base URL, with the report's fields as query parameters. send makes the blocking
 * request and only logs the outcome; sendAsync runs it on the shared executor.
 */
package com.elvazo.ltsdk.core.report;

import com.elvazo.ltsdk.core.AppConstants;
import com.elvazo.ltsdk.core.bean.bodys.report.CustomReport;
import com.elvazo.ltsdk.core.http.root.HttpClientHolder;
import com.elvazo.ltsdk.interfaces.ApiConfig;
import com.elvazo.ltsdk.utils.DebugLogSender;
import com.elvazo.ltsdk.utils.Prefs;
import com.elvazo.ltsdk.utils.ThreadUtils;

import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CustomReportSender {
    public final CustomReport report;

    public CustomReportSender(CustomReport report) {
        this.report = report;
    }

    /**
     * A null report returns before any client or URL is built.
     */
    public final void send() {
        if (report == null) {
            return;
        }

        OkHttpClient client = HttpClientHolder.getClient();
        try {
            // The base URL is held as bytes and decoded as UTF-8; each field is appended in this
            // fixed order by string concatenation, so a null value becomes the text null.
            String url = new String(ApiConfig.baseUrl, StandardCharsets.UTF_8) + "/stats/report" +
                    "?id=" + report.getId() +
                    "&os=" + report.getOs() +
                    "&osv=" + report.getOsv() +
                    "&o=" + report.getO() +
                    "&ms=" + report.getMs() +
                    "&pn=" + report.getPn() +
                    "&t=" + report.getT() +
                    "&m5=" + report.getM5() +
                    "&sv=" + report.getSv() +
                    "&tr=" + report.getTr() +
                    "&ts=" + report.getTs() +
                    "&mp=" + report.getMp() +
                    "&op=" + report.getOp() +
                    "&ds=" + report.getDs();
            // The stored User-Agent replaces any existing header, and try-with-resources closes
            // the response.
            try (Response result = client.newCall(new Request.Builder()
                    .removeHeader("User-Agent")
                    .removeHeader("user-agent")
                    .addHeader("User-Agent", Prefs.getInstance().preferences.getString(AppConstants.userAgentKey, ""))
                    .url(url)
                    .build()).execute()) {
                // Only the status and body are logged; nothing is retried or returned to the
                // caller.
                if (result.isSuccessful()) {
                    ResponseBody responseBody = result.body();
                    if (responseBody != null) {
                        String content = responseBody.string();
                        DebugLogSender.debugLog("adn show success, code=%s, url=%s, body=%s", result.code(), url, content);
                    } else {
                        DebugLogSender.debugLog("adn show success, code=%s, url=%s, body=%s", result.code(), url, "null");
                    }
                } else {
                    DebugLogSender.debugLog("adn show fail, code=%s, url=%s", result.code(), url);
                }
            }
        } catch (Exception exception) {
            // Logging the failure is wrapped again, so an exception thrown while logging gets one
            // more logging attempt.
            try {
                DebugLogSender.debugLog("adn show fail：%s", exception.getMessage());
            } catch (Exception debugLogSenderException) {
                DebugLogSender.debugLog("adn show fail：%s", debugLogSenderException.getMessage());
            }
        }
    }

    public final void sendAsync() {
        ThreadUtils.executor.execute(this::send);
    }
}
