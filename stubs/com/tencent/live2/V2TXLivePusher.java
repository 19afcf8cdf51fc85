/* Stand-in for LiteAV (com.tencent.liteav:LiteAVSDK_Professional 9.1.10566), whose camera, encoder, renderer and
 * streaming run in native libraries that do not load on a JVM (checked under Robolectric: VerifyError, and with
 * instrumentation the native calls only become no-ops). A plain stand-in with the same API for the members the code
 * uses: the V2 pusher. */
package com.tencent.live2;

import android.graphics.Bitmap;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class V2TXLivePusher {
    public abstract void setObserver(V2TXLivePusherObserver observer);

    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int startCamera(boolean frontCamera);

    public abstract int stopCamera();

    public abstract int startMicrophone();

    public abstract int stopMicrophone();

    public abstract int startVirtualCamera(Bitmap image);

    public abstract int stopVirtualCamera();

    public abstract int startPush(String url);

    public abstract int stopPush();

    public abstract int isPushing();

    public abstract int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param);

    public abstract TXAudioEffectManager getAudioEffectManager();

    public abstract TXDeviceManager getDeviceManager();

    public abstract int setMixTranscodingConfig(V2TXLiveDef.V2TXLiveTranscodingConfig config);
}
