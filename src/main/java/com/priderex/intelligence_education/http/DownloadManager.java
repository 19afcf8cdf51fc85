package com.priderex.intelligence_education.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (the app update) into IOUtil.getDownloadDir() on an IO thread, resuming a
 * partial file with a Range request; the observer hears the progress on the main thread. One
 * download per URL at a time; {@link #cancel} stops it and keeps what was written for a resume.
 */
public class DownloadManager {
    private static volatile DownloadManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Call> calls = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    private DownloadManager() {
    }

    public void download(String url, DownLoadObserver observer) {
        if (url == null || calls.containsKey(url)) {
            return;
        }
        Observable.<DownloadInfo>create(emitter -> {
            DownloadInfo info = new DownloadInfo(url);
            info.setFileName(fileNameOf(url));
            File file = new File(IOUtil.getDownloadDir(), info.getFileName());
            long start = file.isFile() ? file.length() : 0;
            Request.Builder request = new Request.Builder().url(url);
            if (start > 0) {
                request.addHeader("Range", "bytes=" + start + "-");
            }
            Call call = client.newCall(request.build());
            if (calls.putIfAbsent(url, call) != null) {
                return;
            }
            InputStream in = null;
            FileOutputStream out = null;
            try (Response response = call.execute()) {
                if (response.code() == 416 && start > 0) {
                    if (("bytes */" + start).equals(response.header("Content-Range"))) {
                        info.setTotal(start);
                        info.setProgress(start);
                        emitter.onNext(info);
                        emitter.onComplete();
                        return;
                    }
                    file.delete();
                }
                if (!response.isSuccessful()) {
                    throw new IOException("download failed: HTTP " + response.code());
                }
                ResponseBody body = response.body();
                boolean resumed = response.code() == 206;
                if (!resumed) {
                    start = 0;
                }
                long length = body == null ? -1 : body.contentLength();
                info.setTotal(length < 0 ? DownloadInfo.TOTAL_ERROR : start + length);
                info.setProgress(start);
                emitter.onNext(info);
                in = body.byteStream();
                out = new FileOutputStream(file, resumed);
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    info.setProgress(info.getProgress() + len);
                    emitter.onNext(info);
                }
                out.flush();
                if (info.getTotal() == DownloadInfo.TOTAL_ERROR) {
                    info.setTotal(info.getProgress());
                }
                emitter.onComplete();
            } catch (IOException e) {
                // A cancelled download ends here too; tryOnError drops it once nobody listens.
                emitter.tryOnError(e);
            } finally {
                IOUtil.closeAll(in, out);
                calls.remove(url, call);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void cancel(String url) {
        Call call = calls.remove(url);
        if (call != null) {
            call.cancel();
        }
    }

    static String fileNameOf(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download.apk" : name;
    }
}
