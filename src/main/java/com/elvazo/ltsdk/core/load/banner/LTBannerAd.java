package com.elvazo.ltsdk.core.load.banner;

import android.view.ViewGroup;

import com.elvazo.ltsdk.core.load.LTAdEventListener;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

public interface LTBannerAd extends LTBaseAd {
    void setLTAdEventListener(LTAdEventListener listener);

    void showAd(ViewGroup container);
}
