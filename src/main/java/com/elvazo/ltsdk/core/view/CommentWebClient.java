package com.elvazo.ltsdk.core.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elvazo.ltsdk.utils.AppDownloader;
import com.elvazo.ltsdk.utils.DebugLogSender;
import com.elvazo.ltsdk.utils.FileNameUtils;
import com.elvazo.ltsdk.utils.ToastDownloadListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public final class CommentWebClient extends WebViewClient {
    /**
     * Serves as the Context for downloads, toasts and startActivity.
     */
    public final LitemizeCommentDetailsActivity activity;
    /**
     * Preferred file name for APK downloads; when it is empty, the name is derived from the URL
     * instead.
     */
    public final String appName;


    public CommentWebClient(LitemizeCommentDetailsActivity activity, String appName) {
        this.activity = activity;
        this.appName = appName;
    }

    /**
     * Returns true when this client consumed the URL, whether a download or intent started or
     * failed. It returns false for http/https links after loading them into the view itself. A
     * null or empty URL skips every branch, so handled stays false and the URL goes to loadUrl as
     * is.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        DebugLogSender.debugLog("web open: %s", url);
        Context context = activity;
        boolean handled = false;
        if (!TextUtils.isEmpty(url)) {
            // Matching uses the trimmed string, but the untrimmed url is what gets loaded for web
            // links.
            String processedUrl = url.trim();
            if (!TextUtils.isEmpty(processedUrl)
                    && (processedUrl.toLowerCase().endsWith(".apk")
                    || processedUrl.toLowerCase().contains(".apk?")
                    || processedUrl.toLowerCase().contains(".apk&"))) {
                DebugLogSender.debugLog("处理APK下载: " + processedUrl);
                try {
                    String fileName = TextUtils.isEmpty(appName)
                            ? FileNameUtils.getFileName(processedUrl)
                            : appName;
                    AppDownloader.getInstance(context).download(
                            processedUrl,
                            fileName,
                            new ToastDownloadListener(context)
                    );
                    handled = true;
                } catch (Exception e) {
                    // A failed download is only logged; marking it handled keeps the WebView from
                    // navigating to the APK link.
                    Log.e("CommentWebClient", "APK download failed: " + processedUrl, e);
                    handled = true; // 返回true表示已处理
                }
            } else if (!TextUtils.isEmpty(processedUrl)
                    && processedUrl.toLowerCase().startsWith("hap://")) {
                DebugLogSender.debugLog("处理快应用: " + processedUrl);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(processedUrl));
                    // The view intent starts in a new task. If no app takes the scheme, the
                    // ActivityNotFoundException is swallowed and the link still counts as handled,
                    // so the page stays where it is.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    handled = true;
                } catch (ActivityNotFoundException e) {
                    handled = true;
                } catch (Exception e) {
                    handled = true;
                }
            } else if (!TextUtils.isEmpty(processedUrl)
                    && (processedUrl.toLowerCase().startsWith("http://")
                    || processedUrl.toLowerCase().startsWith("https://"))) {
                // Plain web links are the only case left unhandled, which leads to the in-view
                // load below.
                handled = false;
            } else {
                DebugLogSender.debugLog("处理自定义协议: " + processedUrl);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(processedUrl));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    handled = true;
                } catch (ActivityNotFoundException e) {
                    handled = true;
                } catch (Exception e) {
                    handled = true;
                }
            }
        }
        if (!handled) {
            // Loads the link in the current WebView and reports the load to the analytics helper;
            // the method then returns false.
            view.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(view, url);
        }
        return handled;
    }

}
