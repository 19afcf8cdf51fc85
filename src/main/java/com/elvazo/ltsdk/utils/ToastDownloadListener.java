/*
 * A DownloadListener that only shows a short toast when a download starts; every other callback
 * does nothing. The toast goes through runOnMainThread, so onDownloadStart can be called from any
 * thread.
 */
package com.elvazo.ltsdk.utils;

import android.content.Context;
import android.widget.Toast;

import com.elvazo.ltsdk.core.downloads.DownloadListener;

public final class ToastDownloadListener implements DownloadListener {
    /**
     * Held for the listener's whole lifetime and used only to create the toast.
     */
    public final Context context;

    public ToastDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDownloadStart() {
        ThreadUtils.runOnMainThread(() -> Toast.makeText(context, "开始下载..", Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onDownloadSize(String md5, long size) {
    }

    @Override
    public void onDownloadComplete(String md5) {
    }

    @Override
    public void onDownloadFail(String md5) {
    }

    @Override
    public void onDownloadProgress(float progress, long downloaded, long total) {

    }

    @Override
    public void onDownloadPause(String md5) {

    }

    @Override
    public void onDownloadCancel(String md5) {

    }
}
