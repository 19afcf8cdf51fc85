package com.priderex.common.videoupload;

/**
 * What a video upload takes and gives back: {@link TXPublishParam} (the local video and the upload signature the
 * backend issued), {@link TXPublishResult} (retCode 0 with the cloud video's id and URL, or a code and message) and
 * the listener that hears progress and the result.
 */
public class TXUGCPublishTypeDef {

    public static class TXPublishParam {
        /** The video file on this device. */
        public String videoPath;
        /** The upload signature the backend issued for this upload. */
        public String signature;
    }

    public static class TXPublishResult {
        /** 0 when the video is in the cloud; otherwise why not. */
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
