/*
 * Handles download callbacks for an APK started by AdClickHandler.openTarget: only the start is
 * acted on, with a short toast shown through the owner's context, and every other callback is
 * ignored.
 */
package com.elvazo.ltsdk.core.report;

import android.widget.Toast;

import com.elvazo.ltsdk.core.downloads.DownloadListener;
import com.elvazo.ltsdk.utils.ThreadUtils;

public final class DownloadToastListener implements DownloadListener {
    public final AdClickHandler owner;

    public DownloadToastListener(AdClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onDownloadStart() {
        // Posted to the main thread so the toast is shown from a Looper thread, whichever thread
        // calls back.
        ThreadUtils.runOnMainThread(() -> Toast.makeText(this.owner.context, "开始下载..", Toast.LENGTH_SHORT).show());
    }

    @Override
    public final void onProgress(float progress, long downloadedBytes, long totalBytes) {
    }

    @Override
    public final void onDownloadComplete(String filePath) {
    }

    @Override
    public final void onDownloadFailed(String reason, long percent) {
    }

    @Override
    public final void onPause(String filePath) {
    }

    @Override
    public final void onCancel(String fileName) {
    }

    @Override
    public final void onInstall(String installPath) {
    }
}
