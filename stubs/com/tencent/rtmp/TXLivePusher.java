/* Stand-in for LiteAV (com.tencent.liteav:LiteAVSDK_Professional 9.1.10566), whose camera, encoder, renderer and
 * streaming run in native libraries that do not load on a JVM (checked under Robolectric: VerifyError, and with
 * instrumentation the native calls only become no-ops). A plain stand-in with the same API for the members the code
 * uses: the old pusher. There is no camera or
 * streaming server here: the calls keep their state, a push to a non-empty URL answers 0 and then no event ever
 * comes (it never connects). */
package com.tencent.rtmp;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener listener;
    private TXCloudVideoView previewView;
    private boolean pushing;
    private boolean paused;
    private boolean mute;
    private int renderRotation;
    private boolean frontCamera = true;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
    }

    /** 0 once started; -1 for an empty URL. */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        pushing = true;
        paused = false;
        return 0;
    }

    public void stopPusher() {
        pushing = false;
        paused = false;
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Turns between the front camera (the default) and the back one. */
    public void switchCamera() {
        frontCamera = !frontCamera;
    }
}
