package com.elvazo.ltsdk.adapter.base.banner;

public interface BannerCallback {
    void onAdLoaded(BannerResult result);

    void onFail(int code, String msg);
}
