/* Stand-in for Tencent Cloud VOD's client upload service (apply for an upload with the signature, put the file into
 * the service's COS storage, commit it), which the app reaches through its own videoupload.TXUGCPublish and which
 * cannot be reached here. It does the same job on this machine: on a background thread it copies the video into the
 * app's files folder (vod/<fileId>.<ext>), reporting the bytes copied, and answers the new file's id and a file:// URL
 * as its media URL; a failed copy answers an error. The signature is only required to be present (the caller checks);
 * it is not verified, as the service would. */
package com.tencent.vod;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public final class VodUploadService {
    /** The code a failed upload answers. */
    public static final int ERR_UPLOAD = 1003;

    public interface Callback {
        void onProgress(long uploadBytes, long totalBytes);

        void onSuccess(String fileId, String mediaUrl);

        void onFailure(int code, String message);
    }

    private VodUploadService() {
    }

    public static void upload(Context context, String signature, String customKey, File video, Callback callback) {
        Thread thread = new Thread(() -> {
            String name = video.getName();
            int dot = name.lastIndexOf('.');
            String fileId = UUID.randomUUID().toString().replace("-", "");
            File target = new File(new File(context.getFilesDir(), "vod"), fileId + (dot >= 0 ? name.substring(dot) : ""));
            long total = video.length();
            long done = 0;
            callback.onProgress(0, total);
            try {
                if (!target.getParentFile().isDirectory() && !target.getParentFile().mkdirs()) {
                    throw new java.io.IOException("cannot create " + target.getParent());
                }
                try (InputStream in = new FileInputStream(video); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        callback.onProgress(done, total);
                    }
                }
                callback.onSuccess(fileId, target.toURI().toString());
            } catch (Exception e) {
                target.delete();
                callback.onFailure(ERR_UPLOAD, "upload failed: " + e.getMessage());
            }
        }, "vod-upload");
        thread.setDaemon(true);
        thread.start();
    }
}
