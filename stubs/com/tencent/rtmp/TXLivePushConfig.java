/* Stand-in for LiteAV (com.tencent.liteav:LiteAVSDK_Professional 9.1.10566), whose camera, encoder, renderer and
 * streaming run in native libraries that do not load on a JVM (checked under Robolectric: VerifyError, and with
 * instrumentation the native calls only become no-ops). A plain stand-in with the same API for the members the code
 * uses: the old pusher's settings. */
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    int videoEncodeGop = 3;
    int videoResolution = TXLiveConstants.VIDEO_RESOLUTION_TYPE_540_960;
    int audioChannels = 1;
    int audioSampleRate = 48000;
    int homeOrientation = TXLiveConstants.VIDEO_ANGLE_HOME_DOWN;
    int hardwareAcceleration = 2;
    Bitmap pauseImg;

    public void setVideoEncodeGop(int gop) {
        videoEncodeGop = gop;
    }

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    public void setAudioChannels(int channels) {
        audioChannels = channels;
    }

    public void setAudioSampleRate(int sampleRate) {
        audioSampleRate = sampleRate;
    }

    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }

    public void setHardwareAcceleration(int mode) {
        hardwareAcceleration = mode;
    }

    public void setPauseImg(Bitmap image) {
        pauseImg = image;
    }
}
