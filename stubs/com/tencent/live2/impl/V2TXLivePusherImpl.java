/* Stand-in for LiteAV (com.tencent.liteav:LiteAVSDK_Professional 9.1.10566), whose camera, encoder, renderer and
 * streaming run in native libraries that do not load on a JVM (checked under Robolectric: VerifyError, and with
 * instrumentation the native calls only become no-ops). A plain stand-in with the same API for the members the code
 * uses: the V2 pusher. There is no camera,
 * microphone or streaming server here: the calls keep their state and answer V2TXLIVE_OK, and a push, once started,
 * reports "connecting" to the observer (on the main thread) and never connects. */
package com.tencent.live2.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusherImpl extends V2TXLivePusher {
    private final V2TXLiveDef.V2TXLiveMode mode;
    private volatile V2TXLivePusherObserver observer;
    private TXCloudVideoView renderView;
    private boolean cameraOn;
    private boolean frontCamera = true;
    private boolean microphoneOn;
    private boolean pushing;
    private V2TXLiveDef.V2TXLiveVideoEncoderParam videoQuality;
    private V2TXLiveDef.V2TXLiveTranscodingConfig mixConfig;
    private int earMonitorVolume = 100;
    private int captureVolume = 100;

    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager() {
        @Override
        public void setVoiceEarMonitorVolume(int volume) {
            earMonitorVolume = volume;
        }

        @Override
        public void setVoiceCaptureVolume(int volume) {
            captureVolume = volume;
        }
    };

    private final TXDeviceManager deviceManager = new TXDeviceManager() {
        @Override
        public int switchCamera(boolean front) {
            frontCamera = front;
            return V2TXLiveCode.V2TXLIVE_OK;
        }
    };

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
        this.mode = mode;
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startCamera(boolean front) {
        frontCamera = front;
        cameraOn = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopCamera() {
        cameraOn = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startMicrophone() {
        microphoneOn = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopMicrophone() {
        microphoneOn = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startVirtualCamera(Bitmap image) {
        return image == null ? V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER : V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopVirtualCamera() {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startPush(String url) {
        if (TextUtils.isEmpty(url)) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        pushing = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                V2TXLivePusherObserver current = observer;
                if (pushing && current != null) {
                    current.onPushStatusUpdate(V2TXLiveDef.V2TXLivePushStatus.V2TXLivePushStatusConnecting,
                            "connecting to the streaming server", new Bundle());
                }
            }
        });
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopPush() {
        pushing = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int isPushing() {
        return pushing ? 1 : 0;
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        if (param == null) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        videoQuality = param;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    @Override
    public int setMixTranscodingConfig(V2TXLiveDef.V2TXLiveTranscodingConfig config) {
        mixConfig = config;
        return V2TXLiveCode.V2TXLIVE_OK;
    }
}
