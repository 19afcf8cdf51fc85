package com.priderex.common.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.vod.VodUploadService;

import java.io.File;

/**
 * Uploads a local video to the cloud video service (VOD) with the signature the backend issued, telling the listener
 * on the main thread how many bytes have gone and then the result: retCode 0 with the video's id and play URL, or a
 * code and message. The custom key names the uploading app to the service.
 */
public class TXUGCPublish {
    /** The video file is missing or unreadable. */
    public static final int ERR_VIDEO_PATH = 1013;
    /** No upload signature was given. */
    public static final int ERR_SIGNATURE = 1012;

    private final Context mContext;
    private final String mCustomKey;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener mListener;

    public TXUGCPublish(Context context, String customKey) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mCustomKey = customKey;
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        mListener = listener;
    }

    /** Starts the upload; the outcome, a refused parameter included, comes through the listener. */
    public void publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        File video = param == null || TextUtils.isEmpty(param.videoPath) ? null : new File(param.videoPath);
        if (video == null || !video.isFile() || !video.canRead()) {
            complete(ERR_VIDEO_PATH, "视频文件不存在", null, null);
            return;
        }
        if (TextUtils.isEmpty(param.signature)) {
            complete(ERR_SIGNATURE, "上传签名为空", null, null);
            return;
        }
        VodUploadService.upload(mContext, param.signature, mCustomKey, video, new VodUploadService.Callback() {
            @Override
            public void onProgress(long uploadBytes, long totalBytes) {
                mMainHandler.post(() -> {
                    if (mListener != null) {
                        mListener.onPublishProgress(uploadBytes, totalBytes);
                    }
                });
            }

            @Override
            public void onSuccess(String fileId, String mediaUrl) {
                complete(0, "publish success", fileId, mediaUrl);
            }

            @Override
            public void onFailure(int code, String message) {
                complete(code, message, null, null);
            }
        });
    }

    private void complete(int code, String message, String videoId, String videoUrl) {
        TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = code;
        result.descMsg = message;
        result.videoId = videoId;
        result.videoURL = videoUrl;
        mMainHandler.post(() -> {
            if (mListener != null) {
                mListener.onPublishComplete(result);
            }
        });
    }
}
