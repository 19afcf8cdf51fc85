/*
 * Posts, replaces and removes the APK download notification for a given APK md5. Each md5 maps to
 * notification id Math.abs(hashCode()), so the progress, failure and cancel calls for one md5 all
 * act on the same notification. timeMap and progressMap record the last posting time and progress
 * for each md5 and are used to throttle progress updates across threads. Both show methods create
 * the "ltmb_apk_download" channel before posting, and on API 33 and later they return silently
 * without the notification permission.
 */
package com.elvazo.ltsdk.utils;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.elvazo.ltsdk.core.receiver.ApkDownloadCancelReceiver;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.concurrent.ConcurrentHashMap;

public abstract class NotificationHelper {

    /**
     * Entries are keyed by md5 and are only ever added or overwritten here, never removed.
     */
    public static final ConcurrentHashMap<String, Long> timeMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Integer> progressMap = new ConcurrentHashMap<>();

    public static void showDownloadProgress(@Nullable Context context, String apkMd5, String apkName, int progress) {
        // A null context or an empty md5 makes the call a no-op.
        if (context == null || TextUtils.isEmpty(apkMd5)) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                // This runs on every call; creating a channel whose id already exists does not
                // reset the user's settings for it.
                NotificationChannel ch = new NotificationChannel("ltmb_apk_download", "APK downloads", NotificationManager.IMPORTANCE_LOW);
                ch.setShowBadge(false);
                nm.createNotificationChannel(ch);
            }
        }

        // The same md5 string always produces the same id, so each update replaces the previous
        // notification.
        int notificationId = Math.abs(apkMd5.hashCode());
        // Clamped to 0..100, e.g. -5 becomes 0 and 130 becomes 100.
        int p = progress < 0 ? 0 : Math.min(progress, 100);
        long now = System.currentTimeMillis();
        Long lastTs = timeMap.get(apkMd5);
        Integer lastProgress = progressMap.get(apkMd5);
        // Skip the update only when it comes within 500 ms and the progress has not changed
        boolean shouldUpdate = lastTs == null || (now - lastTs) > 500 || lastProgress == null || Math.abs(p - lastProgress) >= 1;
        if (!shouldUpdate) return;
        // The last time and progress are recorded only when an update is actually posted, so
        // skipped calls do not push the 500 ms window forward.
        timeMap.put(apkMd5, now);
        progressMap.put(apkMd5, p);

        // The cancel action delivers the md5 to ApkDownloadCancelReceiver. The notification id is
        // used as the request code, so each download gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes its extras.
        Intent cancelIntent = new Intent(context, ApkDownloadCancelReceiver.class);
        cancelIntent.putExtra("extra_apk_md5", apkMd5);
        // The hook calls before and after getBroadcast get the same arguments as the real call, so
        // the tracking helper sees the PendingIntent as it was built.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, notificationId, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context, notificationId, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(cancelPendingIntent, context, notificationId, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        String title = TextUtils.isEmpty(apkName) ? "APK 下载" : apkName;
        // p is already clamped to at least 0, so the percentage text is always the one chosen.
        String text = p >= 0 ? ("下载中：" + p + "%") : "下载中...";

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ltmb_apk_download")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title)
                .setContentText(text)
                .setProgress(100, p, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true);

        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "取消", cancelPendingIntent);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            Notification notification = builder.build();
            nm.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(nm, notificationId, notification);
        }
    }

    public static void showDownloadFailed(@Nullable Context context, String apkMd5, String apkName, String reason) {
        if (context == null || TextUtils.isEmpty(apkMd5)) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                NotificationChannel ch = new NotificationChannel("ltmb_apk_download", "APK downloads", NotificationManager.IMPORTANCE_LOW);
                ch.setShowBadge(false);
                nm.createNotificationChannel(ch);
            }
        }

        // This uses the same id as the progress notification, so a failure replaces it.
        // Auto-cancel removes it on tap. The throttle maps are left unchanged.
        int notificationId = Math.abs(apkMd5.hashCode());
        String title = TextUtils.isEmpty(apkName) ? "APK 下载失败" : apkName;
        String text = TextUtils.isEmpty(reason) ? "下载失败" : reason;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "ltmb_apk_download")
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true);

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            Notification notification = builder.build();
            nm.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(nm, notificationId, notification);
        }
    }

    /**
     * Removes the notification only; the md5's entries in timeMap and progressMap are kept.
     */
    public static void cancelDownloadNotification(@Nullable Context context, String apkMd5) {
        if (context == null || TextUtils.isEmpty(apkMd5)) return;
        int notificationId = Math.abs(apkMd5.hashCode());
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(notificationId);
        }
    }
}
