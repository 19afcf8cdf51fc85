package com.elvazo.ltsdk.adapter.base.rewardvideo;

public interface RewardVideoAdListener {
    void onAdLoaded(RewardVideoAdWrapper ad);

    void onFail(int code, String msg);
}
