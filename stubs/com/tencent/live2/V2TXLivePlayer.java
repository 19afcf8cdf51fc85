/* Stand-in for LiteAV (com.tencent.liteav:LiteAVSDK_Professional 9.1.10566), whose camera, encoder, renderer and
 * streaming run in native libraries that do not load on a JVM (checked under Robolectric: VerifyError, and with
 * instrumentation the native calls only become no-ops). A plain stand-in with the same API for the members the code
 * uses: the V2 player. */
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class V2TXLivePlayer {
    public abstract void setObserver(V2TXLivePlayerObserver observer);

    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    public abstract int startPlay(String url);

    public abstract int stopPlay();

    public abstract int isPlaying();

    public abstract int pauseAudio();

    public abstract int resumeAudio();

    public abstract int pauseVideo();

    public abstract int resumeVideo();
}
