package com.elvazo.ltsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elvazo.ltsdk.core.downloads.DownloadListener;
import com.elvazo.ltsdk.core.http.root.HttpClientHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an advertised APK into the app's files, with a progress notification that can cancel it,
 * and then opens the installer. One download per URL at a time.
 */
public final class AppDownloader {
    private static volatile AppDownloader instance;
    private static final Map<String, Boolean> running = new ConcurrentHashMap<>();
    private final Context context;

    private AppDownloader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static AppDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDownloader.class) {
                if (instance == null) {
                    instance = new AppDownloader(context);
                }
            }
        }
        return instance;
    }

    /** Stops the download whose URL has this MD5 (the notification's cancel action). */
    public static void cancel(String md5) {
        running.put(md5, false);
    }

    public void download(String url, String name, DownloadListener listener) {
        String md5 = Md5Utils.md5(url);
        if (running.containsKey(md5) && running.get(md5)) {
            return;
        }
        running.put(md5, true);
        listener.onDownloadStart();
        ThreadUtils.executor.execute(() -> run(url, md5, name, listener));
    }

    private void run(String url, String md5, String name, DownloadListener listener) {
        File dir = new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), "apk");
        File file = new File(dir, md5 + ".apk");
        try (Response response = HttpClientHolder.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IllegalStateException("http " + response.code());
            }
            dir.mkdirs();
            long total = body.contentLength();
            listener.onDownloadSize(md5, total);
            long done = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (!running.get(md5)) {
                        listener.onCancel(name);
                        listener.onDownloadCancel(md5);
                        NotificationHelper.cancelDownloadNotification(context, md5);
                        file.delete();
                        return;
                    }
                    out.write(buf, 0, n);
                    done += n;
                    float progress = total > 0 ? done * 100f / total : 0;
                    listener.onProgress(progress, done, total);
                    listener.onDownloadProgress(progress, done, total);
                    NotificationHelper.showDownloadProgress(context, md5, name, (int) progress);
                }
            }
            NotificationHelper.cancelDownloadNotification(context, md5);
            listener.onDownloadComplete(file.getAbsolutePath());
            install(file);
            listener.onInstall(file.getAbsolutePath());
        } catch (Exception e) {
            file.delete();
            NotificationHelper.showDownloadFailed(context, md5, name, String.valueOf(e.getMessage()));
            listener.onDownloadFailed(String.valueOf(e.getMessage()), 0);
            listener.onDownloadFail(md5);
        } finally {
            running.remove(md5);
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            SdkLogger.writeLog("install fail %s", e.getMessage());
        }
    }
}
