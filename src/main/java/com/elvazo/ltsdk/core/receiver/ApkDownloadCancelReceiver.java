package com.elvazo.ltsdk.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvazo.ltsdk.utils.AppDownloader;
import com.elvazo.ltsdk.utils.NotificationHelper;

/** The cancel action of a download notification: stops that download. */
public final class ApkDownloadCancelReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String md5 = intent.getStringExtra("extra_apk_md5");
        if (md5 != null) {
            AppDownloader.cancel(md5);
            NotificationHelper.cancelDownloadNotification(context, md5);
        }
    }
}
