package com.elvazo.ltsdk.core.load.draw;

/** The draw loader's listener for self-rendered (native) draw ads. */
public interface LTAdDrawNativeLoadListener {
    void onLoaded(LTDrawAd ad);

    void onAdLoadFailed(int code, String message);
}
