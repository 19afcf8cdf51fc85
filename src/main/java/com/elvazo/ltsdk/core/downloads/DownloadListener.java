package com.elvazo.ltsdk.core.downloads;

/**
 * Progress of an APK download. Its listeners use two sets of names for the same events (the click
 * handler's and the web page's); AppDownloader reports each event under both, and each listener
 * overrides the names it knows.
 */
public interface DownloadListener {
    void onDownloadStart();

    default void onDownloadSize(String md5, long size) {
    }

    default void onProgress(float progress, long downloadedBytes, long totalBytes) {
    }

    default void onDownloadProgress(float progress, long downloaded, long total) {
    }

    default void onDownloadComplete(String filePath) {
    }

    default void onDownloadFailed(String reason, long percent) {
    }

    default void onDownloadFail(String md5) {
    }

    default void onPause(String filePath) {
    }

    default void onDownloadPause(String md5) {
    }

    default void onCancel(String fileName) {
    }

    default void onDownloadCancel(String md5) {
    }

    default void onInstall(String installPath) {
    }
}
