/* Stand-in for LiteAV (com.tencent.liteav:LiteAVSDK_Professional 9.1.10566), whose camera, encoder, renderer and
 * streaming run in native libraries that do not load on a JVM (checked under Robolectric: VerifyError, and with
 * instrumentation the native calls only become no-ops). A plain stand-in with the same API for the members the code
 * uses: the V2 player. There is no renderer here (a video's area stays black): a play, once started, reports
 * "loading" to the observer (on the main thread), then "playing", as its first frame comes, when the streaming
 * service (LiveStreamService) has the stream it names being pushed; one not pushed keeps loading. Stopping a play
 * that was started reports "stopped" (local stop). */
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private volatile V2TXLivePlayerObserver observer;
    private TXCloudVideoView renderView;
    private V2TXLiveDef.V2TXLiveFillMode fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
    private boolean playing;
    private boolean audioPaused;
    private boolean videoPaused;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        fillMode = mode;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    private void report(final V2TXLiveDef.V2TXLivePlayStatus status, final V2TXLiveDef.V2TXLiveStatusChangeReason reason) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                V2TXLivePlayerObserver current = observer;
                if (current != null) {
                    current.onVideoPlayStatusUpdate(V2TXLivePlayerImpl.this, status, reason, new Bundle());
                }
            }
        });
    }

    @Override
    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        playing = true;
        report(V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusLoading,
                V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonBufferingBegin);
        if (LiveStreamService.isPushed(url)) {
            report(V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying,
                    V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonBufferingEnd);
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopPlay() {
        if (playing) {
            playing = false;
            report(V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusStopped,
                    V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonLocalStopped);
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int isPlaying() {
        return playing ? 1 : 0;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }
}
