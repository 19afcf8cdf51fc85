package com.elvazo.ltsdk.core.view.video.v2;

public interface VideoEventListener {
    void onStart();

    void onStop();

    void onComplete();
}
