// Stand-in for the Taku ad SDK's internal UI and helpers (not served): only what ltsdk's core.tp.listeners name.
package com.elvazo.ltsdk.core.tp.player;

import com.elvazo.ltsdk.core.tp.entity.AdError;

public interface VideoPlayListener {
    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onComplete();

    void onRenderStart();

    void onVideoClick();

    void onProgress(long position);

    void onDurationReady(long duration);

    void onStateChanged(int state);

    void onError(AdError error);
}
