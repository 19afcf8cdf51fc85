package com.elvazo.ltsdk.core.load.rewardvideo;

import android.app.Activity;

import com.elvazo.ltsdk.core.load.LTAdEventListener;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

public interface LTRewardVideoAd extends LTBaseAd {
    void setLTAdEventListener(LTAdEventListener listener);

    void showAd(Activity activity);
}
