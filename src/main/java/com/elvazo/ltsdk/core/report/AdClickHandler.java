/*
 * Turns a tap on an ad into an action for the first bid of the first seat bid. handleClick tries
 * the bid's deeplink, then the installed app named by its bundle, then a mini program, then the
 * click URL. openTarget downloads that URL when it ends in .apk and otherwise opens it in the
 * in-app detail activity. A deeplink that opens without throwing sends one background request to
 * each deeplink-success URL, resolved from the AdStats that handleClick stamps with the click
 * time.
 */
package com.elvazo.ltsdk.core.report;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elvazo.ltsdk.core.AppConstants;
import com.elvazo.ltsdk.core.bean.response.AdResponse;
import com.elvazo.ltsdk.core.bean.response.Bid;
import com.elvazo.ltsdk.core.http.root.HttpClientHolder;
import com.elvazo.ltsdk.core.view.LitemizeCommentDetailsActivity;
import com.elvazo.ltsdk.core.view.holder.ButtonHolder;
import com.elvazo.ltsdk.utils.AppDownloader;
import com.elvazo.ltsdk.utils.DebugLogSender;
import com.elvazo.ltsdk.utils.MiniProgramLauncher;
import com.elvazo.ltsdk.utils.Prefs;
import com.elvazo.ltsdk.utils.SdkLogger;
import com.elvazo.ltsdk.utils.ThreadUtils;
import com.elvazo.ltsdk.utils.UrlMacroResolver;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AdClickHandler {
    /**
     * Used to start every activity here; FLAG_ACTIVITY_NEW_TASK is set on each intent so that a
     * non-Activity context, such as the application context, can start them.
     */
    public final Context context;
    public final AdResponse adResponse;
    public final ButtonHolder viewHolder;
    public final AdStats stats;

    public AdClickHandler(Context context, AdResponse adResponse, ButtonHolder viewHolder, AdStats stats) {
        this.context = context;
        this.adResponse = adResponse;
        this.viewHolder = viewHolder;
        this.stats = stats;
    }

    // APK links are downloaded; anything else is opened in the in-app detail page.
    public final void openTarget(String title, String appname, String url) {
        // The suffix test is case-sensitive, so a URL ending in .APK, or one with a query string
        // after .apk, goes to the detail page instead.
        if (url != null && url.endsWith(".apk")) {
            if (viewHolder != null && viewHolder.getButton() != null) {
                viewHolder.getButton().setText("立即下载");
            }
            AppDownloader.getInstance(context).download(url, appname, new DownloadToastListener(this));
            return;
        }

        Intent intent = new Intent(context, LitemizeCommentDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        // The detail page gets the name from the response through getAppName, not from the appname
        // argument.
        intent.putExtra("appname", getAppName());
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public final void handleClick() {
        // Both fields are read from the clock separately; for 12,345 ms since the epoch, the
        // seconds field gets 12,345 / 1000 = 12.
        stats.timeMillis = System.currentTimeMillis();
        stats.timeSeconds = System.currentTimeMillis() / 1000L;

        if (adResponse.getSeatbid() == null || adResponse.getSeatbid().isEmpty()) {
            SdkLogger.writeLog("adResponse == null 2");
            return;
        }
        if (adResponse.getSeatbid().get(0).getBid() == null || adResponse.getSeatbid().get(0).getBid().isEmpty()) {
            SdkLogger.writeLog("adResponse == null 3");
            return;
        }
        if (adResponse.getSeatbid().get(0).getBid().get(0) != null) {
            Bid bid = adResponse.getSeatbid().get(0).getBid().get(0);

            // A deeplink takes priority over every other target, and this branch always returns.
            if (bid.getDeeplink() != null) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(bid.getDeeplink()));
                    context.startActivity(intent);
                    // Reached only when startActivity returned without throwing; a URI that no
                    // activity can handle throws ActivityNotFoundException and lands in the
                    // fallback below.
                    triggerDeeplinkReport(bid);
                } catch (Exception exception) {
                    if (bid.getClickurl() != null && bid.getClickurl().endsWith(".apk")) {
                        openTarget(bid.getTitle(), getAppName(), bid.getClickurl());
                        return;
                    }

                    if (bid.getMiniAppId() != null && bid.getMiniAppPath() != null) {
                        MiniProgramLauncher.launchMiniProgram(context, bid.getMiniAppId(), bid.getMiniAppPath());
                        return;
                    }

                    openTarget(bid.getTitle(), getAppName(), bid.getClickurl());
                }
                return;
            }

            if (bid.getApp() != null && bid.getApp().getBundle() != null && !bid.getApp().getBundle().isEmpty()) {
                try {
                    String pkg = bid.getApp().getBundle();
                    // getLaunchIntentForPackage returns null when the package is not installed or
                    // has no launcher activity, which sends the tap to the mini program or the
                    // click URL instead.
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkg);
                    if (launchIntent != null) {
                        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                    } else {
                        if (bid.getMiniAppId() != null && bid.getMiniAppPath() != null) {
                            MiniProgramLauncher.launchMiniProgram(context, bid.getMiniAppId(), bid.getMiniAppPath());
                        } else {
                            if (bid.getClickurl() != null) {
                                openTarget(bid.getTitle(), getAppName(), bid.getClickurl());
                            }
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    if (bid.getMiniAppId() != null && bid.getMiniAppPath() != null) {
                        MiniProgramLauncher.launchMiniProgram(context, bid.getMiniAppId(), bid.getMiniAppPath());
                    } else {
                        if (bid.getClickurl() != null) {
                            openTarget(bid.getTitle(), getAppName(), bid.getClickurl());
                        }
                    }
                }
                return;
            }

            // With no deeplink and no bundle, a mini program wins over the click URL; with
            // neither, the tap does nothing.
            if (bid.getMiniAppId() != null && bid.getMiniAppPath() != null) {
                MiniProgramLauncher.launchMiniProgram(context, bid.getMiniAppId(), bid.getMiniAppPath());
            } else {
                if (bid.getClickurl() != null) {
                    openTarget(bid.getTitle(), getAppName(), bid.getClickurl());
                }
            }
        } else {
            SdkLogger.writeLog("adResponse == null 4");
        }
    }

    public final String getAppName() {
        try {
            // A null link anywhere in this chain, or an empty list, throws, and the catch turns
            // that into an empty name.
            return adResponse.getSeatbid().get(0).getBid().get(0).getApp().getName();
        } catch (Exception ignored) {
            return "";
        }
    }

    public boolean handled = false;

    public final void triggerDeeplinkReport(Bid bid) {
        if (handled) {
            return;
        }
        // Set before the list check, so a bid without success URLs also uses up the handler's one
        // attempt, and later taps on the same handler send no deeplink report.
        handled = true;

        if (bid.getDeeplinkSucc() == null || bid.getDeeplinkSucc().isEmpty()) {
            return;
        }

        // The requests are blocking OkHttp calls, so they run on the shared executor rather than
        // the calling thread.
        ThreadUtils.executor.execute(() -> reportDeeplink(bid));
    }

    public final void reportDeeplink(Bid bid) {
        try {
            OkHttpClient client = HttpClientHolder.getClient();
            // URLs are sent in list order; the inner catch keeps one failing URL from skipping the
            // rest, and the outer catch covers getting the client and iterating the list.
            for (String ds : bid.getDeeplinkSucc()) {
                try {
                    String deeplinkUrl = UrlMacroResolver.resolve(ds, stats);
                    // Any existing User-Agent header is dropped and replaced by the value saved in
                    // preferences, or an empty one if none is stored; try-with-resources closes
                    // the response.
                    try (Response result = client.newCall(new Request.Builder()
                            .removeHeader("User-Agent")
                            .removeHeader("user-agent")
                            .addHeader("User-Agent", Prefs.getInstance().preferences.getString(AppConstants.userAgentKey, ""))
                            .url(deeplinkUrl)
                            .build()).execute()) {
                        if (result.isSuccessful()) {
                            ResponseBody responseBody = result.body();
                            if (responseBody != null) {
                                String body = responseBody.string();
                                DebugLogSender.debugLog("deeplink report success, code=%s, url=%s, body=%s", result.code(), deeplinkUrl, body);
                            } else {
                                DebugLogSender.debugLog("deeplink report success, code=%s, url=%s, body=%s", result.code(), deeplinkUrl, "null");
                            }
                        } else {
                            DebugLogSender.debugLog("deeplink report fail, code=%s, url=%s", result.code(), deeplinkUrl);
                        }
                    }
                } catch (Exception exception) {
                    DebugLogSender.debugLog("deeplink report exception1：%s", exception.getMessage());
                }
            }
        } catch (Exception exception) {
            DebugLogSender.debugLog("deeplink report exception2：%s", exception.getMessage());
        }
    }
}
