package com.elvazo.ltsdk.adapter.base.draw;

public interface DrawAdListener {
    void onAdLoaded(DrawAdResult ad);

    void onFail(int code, String msg);
}
